/*
 * Creates an email alert by enqueuing work through WorkManagerRepository. A logged-in user gets a
 * synced job and anyone else gets a local job. When the returned Completable is subscribed, the
 * email is first passed to StoreEmailWhenNeededUseCase, which keeps it only for logged-out users.
 */
package com.stepstone.feature.alerts.domain.interactor.email

import app.alerts.model.EmailAlertModel
import alertwork.AlertWorkFactory
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import platform.WorkManagerRepository
import io.reactivex.Completable
import toothpick.InjectConstructor
import usecase.CompletableUseCase

@InjectConstructor
class CreateEmailAlertUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val workManagerRepository: WorkManagerRepository,
    private val sessionUtil: SCSessionUtil,
    private val storeEmailWhenNeededUseCase: StoreEmailWhenNeededUseCase
) : CompletableUseCase<EmailAlertModel>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: EmailAlertModel?): Completable {
        if (params == null) {
            return Completable.error(IllegalArgumentException("params must be provided"))
        }

        // The email store runs on every subscription, not when this Completable is built.
        return createEmailAlert(params)
            .doOnSubscribe { storeEmailWhenNeededUseCase.execute(params.email) }

    }

    private fun createEmailAlert(alertModel: EmailAlertModel) =
        if (shouldSyncAlert(alertModel)) {
            workManagerRepository.enqueueSync(AlertWorkFactory.sync(alertModel))
        } else {
            workManagerRepository.enqueueLocal(AlertWorkFactory.local(alertModel))
        }


    /**
     * The alert syncs only when the user is logged in and AlertWorkFactory does not mark it as
     * local. For example, a logged-out user always gets the local job.
     */
    private fun shouldSyncAlert(params: EmailAlertModel) =
        sessionUtil.isLoggedIn() && !AlertWorkFactory.isLocal(params)

}
