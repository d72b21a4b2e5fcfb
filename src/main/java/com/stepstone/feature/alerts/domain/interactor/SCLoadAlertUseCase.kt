/*
 * Loads one alert model from the alert repository, using the string parameter as the key, as an
 * asynchronous result. A null parameter never reaches the repository. Instead the returned single
 * fails with an IllegalArgumentException, so callers see the error through their subscription
 * rather than as a thrown exception.
 */
package com.stepstone.feature.alerts.domain.interactor

import com.stepstone.base.domain.model.SCAlertModel
import app.repository.AlertRepository
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.SingleUseCase2
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Single
import toothpick.InjectConstructor

@InjectConstructor
class SCLoadAlertUseCase(
    private val alertRepository: AlertRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : SingleUseCase2<SCAlertModel, String?>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: String?): Single<SCAlertModel> =
        if (params != null) {
            alertRepository.getAlert(params)
        } else {
            Single.error(IllegalArgumentException("params shouldn't be null"))
        }
}
