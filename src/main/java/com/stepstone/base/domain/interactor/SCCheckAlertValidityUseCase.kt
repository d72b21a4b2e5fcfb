/*
 * Toggles the alert with the given ID through the alert repository and emits the Boolean the
 * repository returns.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Single
import javax.inject.Inject
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.SingleUseCase2
import app.repository.AlertRepository

class SCCheckAlertValidityUseCase @Inject constructor(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        rxFactory: SCRxFactory,
        private val alertRepository: AlertRepository
) : SingleUseCase2<Boolean, String>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * A null alert ID returns a failing Single carrying IllegalArgumentException instead of
     * throwing. Any other ID is passed unchanged to toggleAlert.
     */
    public override fun buildUseCaseObservable(params: String?): Single<Boolean> =
            if (params != null) {
                alertRepository.toggleAlert(params)
            } else Single.error(IllegalArgumentException("Alert ID cannot be null"))
}
