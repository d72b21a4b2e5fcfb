/*
 * Loads push alerts from the repository, drops every alert already marked read and wraps each
 * remaining alert in a push alert list item, all inside one asynchronous result. Filtering runs
 * before mapping, so list items are only built for unread alerts. When every alert is read, the
 * single emits an empty list.
 */
package com.stepstone.feature.alerts.domain.interactor

import app.alerts.items.AlertListItem
import app.alerts.items.PushAlert
import app.alerts.repository.PushAlertListRepository
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.SingleUseCase2
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Single
import toothpick.InjectConstructor

@InjectConstructor
class GetPushAlertListUseCase(
    private val alertListRepository: PushAlertListRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : SingleUseCase2<List<AlertListItem.PushAlertItem>, Unit>(
    threadExecutor, postExecutionThread, rxFactory
) {

    override fun buildUseCaseObservable(params: Unit?): Single<List<AlertListItem.PushAlertItem>> {
        return alertListRepository.pushAlerts()
            .map { filterUnreadAlerts(it) }
            .map { mapToPushAlertItems(it) }
    }

    private fun filterUnreadAlerts(alerts: List<PushAlert>): List<PushAlert> {
        // Keeps the remaining alerts in their original order.
        return alerts.filter { !it.isRead }
    }

    private fun mapToPushAlertItems(alerts: List<PushAlert>): List<AlertListItem.PushAlertItem> {
        return alerts.map { AlertListItem.PushAlertItem(it) }
    }
}
