/*
 * Asks the alert repository whether the alert named by the string parameter is active and returns
 * the answer as an asynchronous boolean. Because of the singleton scope, every injection site
 * shares one instance.
 */
package com.stepstone.feature.alerts.domain.interactor

import app.repository.AlertRepository
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.SingleUseCase2
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Single
import toothpick.InjectConstructor
import javax.inject.Singleton

@Singleton
@InjectConstructor
class IsAlertPreparedForModificationsUseCase(
    private val alertRepository: AlertRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : SingleUseCase2<Boolean, String>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: String?): Single<Boolean> {
        return if (params != null) {
            alertRepository.isAlertActive(params)
        } else {
            // A null parameter never reaches the repository. The returned single fails with the
            // error instead of this call throwing.
            Single.error(IllegalArgumentException("params shouldn't be null"))
        }
    }
}
