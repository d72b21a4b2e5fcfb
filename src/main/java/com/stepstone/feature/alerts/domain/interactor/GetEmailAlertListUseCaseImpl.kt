/*
 * Loads the user's email alerts from the repository as one asynchronous result and wraps each
 * listing model in an email alert list item, keeping the repository order. If the repository has
 * not produced a value within five seconds, the single fails with a timeout error instead. That
 * timer runs on the scheduler returned by threadExecutorScheduler() from the base use case.
 */
package com.stepstone.feature.alerts.domain.interactor

import app.alerts.items.AlertListItem
import app.alerts.items.ListingApiModel
import app.alerts.model.ListRequestHandler
import app.alerts.repository.EmailAlertListRepository
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.SingleUseCase2
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Single
import toothpick.InjectConstructor
import java.util.concurrent.TimeUnit

@InjectConstructor
class GetEmailAlertListUseCaseImpl(
    private val alertListRepository: EmailAlertListRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : SingleUseCase2<List<AlertListItem.EmailAlertItem>, Unit>(
    threadExecutor, postExecutionThread, rxFactory
), ListRequestHandler {

    companion object {
        /**
         * Timeout length in seconds, applied in buildUseCaseObservable.
         */
        private const val TIMEOUT = 5L
    }

    override fun buildUseCaseObservable(params: Unit?): Single<List<AlertListItem.EmailAlertItem>> =
        alertListRepository.emailAlerts()
            .map { mapToAlertItems(it) }
            .timeout(TIMEOUT, TimeUnit.SECONDS, threadExecutorScheduler())

    private fun mapToAlertItems(alerts: List<ListingApiModel>) =
        alerts.map { AlertListItem.EmailAlertItem(it) }
}
