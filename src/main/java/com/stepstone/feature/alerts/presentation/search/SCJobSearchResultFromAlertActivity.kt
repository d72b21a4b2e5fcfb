package com.stepstone.feature.alerts.presentation.search

import android.os.Bundle
import app.contracts.BackgroundNotificationService
import app.drawable2.LayoutIds
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.common.entrypoint.SCSearchResultsScreenEntryPoint
import com.stepstone.base.db.SearchType
import com.stepstone.base.domain.interactor.SCResetNewOffersCountForAlertUseCase
import com.stepstone.base.screen.searchresult.SearchResultArgsBuilder
import com.stepstone.base.screen.searchresult.fragment.container.SearchResultParentFragment
import navigation.HomeIntentFactory
import notification.NotificationTransferObject
import res.ViewIds
import toothpick.ktp.delegate.inject

/**
 * The jobs of one job alert (the "searchId" extra), opened from the alert list or an alert's push
 * notification: the results screen runs the alert's stored search. Opening it marks the alert's
 * new jobs as seen.
 */
class SCJobSearchResultFromAlertActivity : SCActivity() {

    private val resetNewOffersCountForAlertUseCase: SCResetNewOffersCountForAlertUseCase by inject()
    private val backgroundNotificationService: BackgroundNotificationService by inject()
    private val homeIntentFactory: HomeIntentFactory by inject()

    private val alertId: String? by lazy { intent?.extras?.get("searchId") as? String }
    private val offersCount: Int by lazy { intent?.extras?.get("offersCount") as? Int ?: 0 }
    private val entryPoint: SCSearchResultsScreenEntryPoint? by lazy { intent?.extras?.get("entryPoint") as? SCSearchResultsScreenEntryPoint }
    private val notificationTransferObject: NotificationTransferObject? by lazy {
        intent?.extras?.get("notificationTransferObject") as? NotificationTransferObject
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.sc_activity_search_results)
        // After recreation the fragment manager has restored the results already.
        if (savedInstanceState == null) {
            showAlertResults()
            alertId?.let { resetNewOffersCountForAlertUseCase.executeCompletable(it) }
        }
        backgroundNotificationService.cancelNotification()
    }

    override fun onDestroy() {
        resetNewOffersCountForAlertUseCase.dispose()
        super.onDestroy()
    }

    /** Opened straight from a notification, back leads to the alert list instead of out of the app. */
    override fun navigateBack() {
        if (isTaskRoot) {
            startActivitiesAndFinish(homeIntentFactory.createAlertsIntent(this))
        } else {
            super.navigateBack()
        }
    }

    private fun showAlertResults() {
        val args = SearchResultArgsBuilder.build()
            .setSearchId(alertId)
            .setSearchType(SearchType.ALERT)
            .setOffersCount(offersCount)
            .setNotificationTransferObject(notificationTransferObject)
            .setEntryPoint(entryPoint)
            .toBundle()
        showFragmentDefault(SearchResultParentFragment.newInstance(args), ViewIds.sc_activity_search_results_container)
    }
}
