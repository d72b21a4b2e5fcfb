/*
 * Looks up the stored alert that matches an AlertCriteria through AlertRepository and returns it
 * as a Single.
 */
package com.stepstone.feature.alerts.domain.interactor

import com.stepstone.base.domain.model.SCAlertModel
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Single
import app.models.AlertCriteria
import app.repository.AlertRepository
import toothpick.InjectConstructor
import usecase.SingleUseCase2

@InjectConstructor
class GetAlertModelFromSearchUseCase(
    private val alertRepository: AlertRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : SingleUseCase2<SCAlertModel, AlertCriteria?>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: AlertCriteria?): Single<SCAlertModel> =
        params?.let {
            // Whatever the repository emits, including its errors, is passed through unchanged;
            // only null criteria are rejected here, with an IllegalArgumentException.
            alertRepository.getAlertByCriteria(params)
        } ?: Single.error(IllegalArgumentException("criteria pair cant be null"))
}
