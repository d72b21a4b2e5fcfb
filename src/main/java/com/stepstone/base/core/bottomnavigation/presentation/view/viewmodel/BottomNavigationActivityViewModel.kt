/*
 * Publishes badge changes for several tabs through a single LiveData of BadgeState values, so each
 * change replaces the last. An observer that attaches late sees only the most recent tab's state.
 * checkBadges starts up to three asynchronous checks, and each result, in whatever order it
 * arrives, posts the state for its own tab. The tab-resume callbacks clear a badge directly.
 * onCleared disposes all four use cases.
 */
package com.stepstone.base.core.bottomnavigation.presentation.view.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.contracts.FeatureResolver
import app.features.FeatureFlag
import app.repository.SavedListingsStore
import com.stepstone.base.core.bottomnavigation.presentation.view.BottomNavigationTab
import com.stepstone.base.domain.interactor.CheckIfUserHaveNewDiscoverRecommendationsUseCase
import com.stepstone.base.domain.interactor.CheckIfUserHavePendingAlertsUseCase
import com.stepstone.base.domain.interactor.SCCheckIfUserHavePendingJobsUseCase
import com.stepstone.base.domain.interactor.SCListenForLoginEventUseCase

/**
 * The home screen's state shared by its tabs: which tabs show a badge. Badges are checked when the
 * screen resumes and after each login change, and a tab's badge goes away when the tab is opened.
 */
class BottomNavigationActivityViewModel(
    private val recommendationsLocalRepository: SavedListingsStore,
    private val checkIfUserHavePendingJobsUseCase: SCCheckIfUserHavePendingJobsUseCase,
    private val checkIfUserHavePendingAlertsUseCase: CheckIfUserHavePendingAlertsUseCase,
    private val checkIfUserHaveNewDiscoverRecommendationsUseCase: CheckIfUserHaveNewDiscoverRecommendationsUseCase,
    private val listenForLoginEventUseCase: SCListenForLoginEventUseCase,
    private val featureResolver: FeatureResolver
) : ViewModel() {

    /**
     * The observer must route each state by its tab, because all tabs share one stream.
     */
    internal sealed class BadgeState(val tab: BottomNavigationTab) {
        class Show(tab: BottomNavigationTab) : BadgeState(tab)
        class Hide(tab: BottomNavigationTab) : BadgeState(tab)
    }

    private val _badgeState = MutableLiveData<BadgeState>()
    /**
     * Exposed read-only; only this class sets values.
     */
    internal val badgeState: LiveData<BadgeState> = _badgeState

    init {
        // Subscribed at construction, so every login event re-checks badges for as long as the
        // ViewModel lives.
        listenForLoginEventUseCase.execute(onNext = { checkBadges() })
    }

    fun onResumed() = checkBadges()

    fun onMyJobsResumed() = hide(BottomNavigationTab.MY_JOBS)

    fun onAlertsTabResumed() = hide(BottomNavigationTab.ALERTS)

    /** Opening Discover marks its recommendations as seen, unless new ones arrived meanwhile. */
    fun onDiscoverResumed(hasNewRecommendations: Boolean) {
        // When there are new recommendations, the badge stays and the refresh is skipped.
        if (hasNewRecommendations) {
            _badgeState.value = BadgeState.Show(BottomNavigationTab.DISCOVER)
        } else {
            // The refresh happens only on the path that hides the Discover badge.
            recommendationsLocalRepository.refresh()
            hide(BottomNavigationTab.DISCOVER)
        }
    }

    private fun checkBadges() {
        // Only onSuccess is handled, so a failed check leaves that tab's badge as it was.
        checkIfUserHavePendingJobsUseCase.executeSingle(onSuccess = { update(BottomNavigationTab.MY_JOBS, it) })
        checkIfUserHavePendingAlertsUseCase.executeSingle(onSuccess = { update(BottomNavigationTab.ALERTS, it) })
        // With the flag off, checkBadges never sets the Discover badge, but onDiscoverResumed can
        // still show it.
        if (featureResolver.isEnabled(FeatureFlag.SHOW_USER_RECOMMENDATIONS)) {
            checkIfUserHaveNewDiscoverRecommendationsUseCase.executeSingle(onSuccess = { update(BottomNavigationTab.DISCOVER, it) })
        }
    }

    private fun update(tab: BottomNavigationTab, show: Boolean) {
        _badgeState.value = if (show) BadgeState.Show(tab) else BadgeState.Hide(tab)
    }

    private fun hide(tab: BottomNavigationTab) {
        _badgeState.value = BadgeState.Hide(tab)
    }

    override fun onCleared() {
        listenForLoginEventUseCase.dispose()
        checkIfUserHavePendingJobsUseCase.dispose()
        checkIfUserHavePendingAlertsUseCase.dispose()
        checkIfUserHaveNewDiscoverRecommendationsUseCase.dispose()
        super.onCleared()
    }
}
