/*
 * Checks an alert's search criteria with CriteriaValidationInteractor before handing the alert to
 * an AlertModelListener to build the save Completable. A null or invalid alert yields an error
 * Completable, so no update stream is built in those cases.
 */
package com.stepstone.feature.alerts.domain.interactor

import app.alerts.model.AlertModelListener
import com.stepstone.base.domain.model.SCAlertModel
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Completable
import toothpick.InjectConstructor
import usecase.CompletableUseCase

@InjectConstructor
class UpdateAlertWithValidationUseCase constructor(
    private val updateAlertUseCase: AlertModelListener,
    private val validationInteractor: CriteriaValidationInteractor,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : CompletableUseCase<SCAlertModel>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: SCAlertModel?): Completable {
        if (params == null) {
            return Completable.error(IllegalArgumentException("param must not be null"))
        }

        return if (isCriteriaValid(params)) {
            // Validation has already run synchronously here, when the Completable is built rather
            // than on subscription, and the delegate's Completable is returned unchanged.
            updateAlertUseCase.buildUseCaseObservable(params)
        } else {
            Completable.error(IllegalArgumentException("Alert has invalid parameter(s)!"))
        }
    }

    /**
     * Only the Valid result counts as valid.
     */
    private fun isCriteriaValid(params: SCAlertModel): Boolean =
         validationInteractor.validate(params.searchCriteriaModel) == CriteriaValidationInteractor.ValidationResult.Valid


}
