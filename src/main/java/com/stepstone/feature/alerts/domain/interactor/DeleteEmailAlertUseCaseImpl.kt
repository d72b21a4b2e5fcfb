/*
 * Deletes an email alert by its id string through WorkManagerRepository and records the deletion
 * for analytics.
 */
package com.stepstone.feature.alerts.domain.interactor

import app.alerts.model.KeywordCallback
import com.stepstone.base.util.rx.SCRxFactory
import com.stepstone.feature.alerts.data.AlertEventTracking
import platform.WorkManagerRepository
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Completable
import toothpick.InjectConstructor
import usecase.CompletableUseCase

@InjectConstructor
class DeleteEmailAlertUseCaseImpl(
    private val workManagerRepository: WorkManagerRepository,
    private val alertEventTracking: AlertEventTracking,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : CompletableUseCase<String>(
    threadExecutor,
    postExecutionThread,
    rxFactory
), KeywordCallback {

    override fun buildUseCaseObservable(params: String?): Completable =
        params?.let {
            // Tracking happens while the Completable is being built, so it is recorded even if the
            // returned Completable is never subscribed or later fails. A null id skips both steps
            // and yields an error.
            alertEventTracking.trackEmailAlertDeleted()
            workManagerRepository.deleteEmailAlert(params)
        } ?: Completable.error(IllegalArgumentException("params must be provided"))
}
