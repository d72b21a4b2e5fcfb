/*
 * Builds the Completable that stores a listing's apply status. Null params fail with an
 * IllegalArgumentException. A logged-in session saves the status through the repository, together
 * with the notification id read from the preferences store. A logged-out session completes without
 * storing anything.
 */
package com.stepstone.feature.apply.domain.interactor

import com.stepstone.base.util.SCSessionUtil
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Completable
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.CompletableUseCase
import app.models.ApplyStatusModel
import app.repository.ApplyStatusRepository
import app.repository.PreferencesStore
import javax.inject.Inject

class UpdateListingApplyStatusUseCase @Inject constructor(
    private val applyStatusRepository: ApplyStatusRepository,
    private val preferencesRepository: PreferencesStore,
    private val sessionUtil: SCSessionUtil,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : CompletableUseCase<ApplyStatusModel>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: ApplyStatusModel?): Completable {
        if (params == null) {
            // The failure is returned as an error Completable instead of being thrown, so it
            // reaches the subscriber.
            return Completable.error(IllegalArgumentException("Params shouldn't be null."))
        }

        // The apply status is only stored for a logged in user
        return if (sessionUtil.isLoggedIn()) {
            applyStatusRepository.saveApplyStatus(
                params,
                preferencesRepository.getNotificationId(),
                true
            )
        } else {
            Completable.complete()
        }
    }
}
