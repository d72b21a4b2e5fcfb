/*
 * Builds the full alert list by loading push alerts and, when the ALERT_EMAIL_LIST flag is on,
 * email alerts, then joining them.
 */
package com.stepstone.feature.alerts.domain.interactor

import app.alerts.items.AlertListItem
import app.alerts.model.ListRequestHandler
import com.stepstone.base.util.rx.SCRxFactory
import app.contracts.FeatureResolver
import executor.PostExecutionThread
import executor.ThreadExecutor
import app.features.FeatureFlag
import io.reactivex.Single
import toothpick.InjectConstructor
import usecase.SingleUseCase2

@InjectConstructor
class GetAlertListUseCase(
    private val getPushAlertListUseCase: GetPushAlertListUseCase,
    private val getEmailAlertListUseCase: ListRequestHandler,
    private val featureResolver: FeatureResolver,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : SingleUseCase2<List<AlertListItem>, Unit>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * The flag is read each time the Single is built, so a flag change takes effect on the next
     * build.
     */
    private fun getEmailAlerts(): Single<List<AlertListItem.EmailAlertItem>> {
        return if (featureResolver.isEnabled(FeatureFlag.ALERT_EMAIL_LIST)) {
            // An error while loading email alerts yields an empty list
            getEmailAlertListUseCase.buildUseCaseObservable(null).onErrorReturnItem(emptyList())
        } else {
            Single.just(emptyList())
        }
    }

    // Combines push and email alerts into one list
    override fun buildUseCaseObservable(params: Unit?): Single<List<AlertListItem>> {
        // zip emits only once both sources succeed. The push side has no fallback, so its error
        // fails the whole list, while email errors have already been turned into an empty list.
        return Single.zip(
            getPushAlertListUseCase.buildUseCaseObservable(null),
            getEmailAlerts(),
            ::mergeAlerts
        )
    }

    private fun mergeAlerts(
        pushes: List<AlertListItem>,
        emails: List<AlertListItem>
    ): List<AlertListItem> {
        // Push items come first, then email items, each kept in its source order.
        return pushes + emails
    }
}
