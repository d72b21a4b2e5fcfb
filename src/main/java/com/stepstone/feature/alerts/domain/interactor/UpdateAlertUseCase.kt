/*
 * Wraps the repository's update of a saved alert in a Completable, with the executors passed to
 * the CompletableUseCase base constructor. The class also implements AlertModelListener, which is
 * the type UpdateAlertWithValidationUseCase calls to build the save after validation passes.
 */
package com.stepstone.feature.alerts.domain.interactor

import app.alerts.model.AlertModelListener
import com.stepstone.base.domain.model.SCAlertModel
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import app.repository.AlertRepository
import io.reactivex.Completable
import toothpick.InjectConstructor
import usecase.CompletableUseCase

/**
 * Use case class responsible for saving/replacing previously saved alert
 *
 * @param alertRepository Repository for accessing saved alerts
 */
@InjectConstructor
class UpdateAlertUseCase(
    private val alertRepository: AlertRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : CompletableUseCase<SCAlertModel>(threadExecutor, postExecutionThread, rxFactory), AlertModelListener {

    override fun buildUseCaseObservable(params: SCAlertModel?): Completable {
        // A missing model becomes an error Completable rather than a thrown exception, so
        // subscribers receive it through onError.
        if (params == null) {
            return Completable.error(IllegalArgumentException("params must be provided"))
        }
        return alertRepository.updateAlert(params)
    }
}
