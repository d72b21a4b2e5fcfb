/*
 * Publishes the skills screen state and drives synchronisation. Creation posts Loading and starts
 * a sync, and the sync's success, whether true or false, opens a subscription to the local skill
 * list. Each emitted list becomes Empty or Loaded, and only an AuthenticationFailure from the sync
 * becomes Error. Adding a skill writes it locally and records an event, and any resulting change
 * reaches the screen only through that subscription, which is disposed when the view model is
 * cleared.
 */
package com.stepstone.feature.skills.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.stepstone.base.network.error.AuthenticationFailure
import com.stepstone.base.util.rx.BaseObserver
import com.stepstone.base.util.rx.BaseSingleObserver
import com.stepstone.feature.skills.domain.interactor.SCListenForSkillsUseCase
import com.stepstone.feature.skills.domain.interactor.SCSkillsAddLocalUseCase
import com.stepstone.feature.skills.domain.interactor.SCSkillsSynchronisationUseCase
import com.stepstone.feature.skills.domain.repository.SkillsEventTrackingRepository
import com.stepstone.feature.skills.domain.repository.SkillsPageViewTrackingRepository
import app.models.SkillModel
import toothpick.InjectConstructor
import app.logging.Logger

/**
 * Responsible for keeping information about whether view should show "Loading", "Error", "No skills" or a list of skills, as well as
 * synchronising skills.
 */
@InjectConstructor
class SCSkillsViewModel(
    private val listenForSkillsUseCase: SCListenForSkillsUseCase,
    private val skillsPageViewTrackingRepository: SkillsPageViewTrackingRepository,
    private val skillsSynchronisationUseCase: SCSkillsSynchronisationUseCase,
    private val skillAddLocalUseCase: SCSkillsAddLocalUseCase,
    private val skillsEventTrackingRepository: SkillsEventTrackingRepository
) : ViewModel() {

    internal val mutableScreenState = MutableLiveData<ScreenState>()
    /**
     * Same object as mutableScreenState, exposed as read-only LiveData.
     */
    val screenState: LiveData<ScreenState> by lazy { mutableScreenState }

    init {
        // Loading is posted before the sync starts, so a result delivered during execute replaces
        // it rather than being overwritten.
        postLoading()
        synchroniseSkills(subscribeToSkillChanges = true)
    }

    fun addSkill(skillName: String) {
        skillAddLocalUseCase.execute(params = skillName)
        skillsEventTrackingRepository.trackSkillAdded()
    }

    /**
     * Pass false to resync without starting another list subscription.
     */
    fun synchroniseSkills(subscribeToSkillChanges: Boolean) {
        skillsSynchronisationUseCase.execute(SyncObserver(subscribeToSkillChanges))
    }

    fun trackPageView() {
        skillsPageViewTrackingRepository.trackPageView()
    }

    private fun postLoading() {
        mutableScreenState.value = ScreenState.Loading
    }

    private fun postSkills(skills: List<SkillModel>) {
        // An empty list maps to Empty, never to Loaded; LiveData only allows setting value on the
        // main thread.
        mutableScreenState.value = if (skills.isEmpty()) ScreenState.Empty else ScreenState.Loaded(skills)
    }

    override fun onCleared() {
        super.onCleared()

        listenForSkillsUseCase.dispose()
    }

    private inner class SyncObserver(private val subscribeToSkillChanges: Boolean) : BaseSingleObserver<Boolean>() {
        override fun onSuccess(syncSuccessful: Boolean) {
            Logger.debug("Skills synchronisation finished with success: $syncSuccessful")

            // The subscription opens whether syncSuccessful is true or false, so local skills are
            // shown even after a failed sync.
            if (subscribeToSkillChanges) {
                listenForSkillsUseCase.execute(SkillsObserver())
            }
        }

        override fun onError(throwable: Throwable) {
            // Other errors leave the current state, Loading after init, and open no subscription.
            if (throwable is AuthenticationFailure) {
                mutableScreenState.value = ScreenState.Error
            }
        }
    }

    private inner class SkillsObserver : BaseObserver<List<SkillModel>>() {
        override fun onNext(skills: List<SkillModel>) {
            Logger.debug("Latest local skills: $skills")
            postSkills(skills)
        }
    }

    sealed class ScreenState {
        class Loaded(val skills: List<SkillModel>) : ScreenState()
        object Empty : ScreenState()
        object Loading : ScreenState()
        object Error : ScreenState()
    }
}
