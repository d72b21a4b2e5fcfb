/*
 * Creates a new alert from the choices a user made. Params turns the raw inputs into a base
 * SCAlertModel and EmailAlertParams, and ValidateCriteriaForAlertUseCase checks the criteria.
 * AlertModelFactory then builds the final model, which is passed to whatever AlertModelCallback is
 * injected. With the feature module in use, that callback is CreateAlertUseCase, which decides
 * whether email and push alerts are made.
 */
package com.stepstone.feature.alerts.domain.interactor

import app.alerts.model.AlertModelCallback
import app.analytics.CallToActionSource
import com.stepstone.base.db.model.AlertFrequency
import com.stepstone.base.domain.model.SCAlertModel
import com.stepstone.base.presentation.alerts.AlertModelFactory
import com.stepstone.base.util.rx.SCRxFactory
import com.stepstone.feature.alerts.domain.interactor.email.EmailAlertParams
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Completable
import app.models.SearchCriteriaModel
import app.models.toAlertSource
import toothpick.InjectConstructor
import usecase.CompletableUseCase

@InjectConstructor
class CreateNewAlertUseCase(
    private val createAlertUseCaseInterface: AlertModelCallback,
    private val validateCriteriaForAlertUseCase: ValidateCriteriaForAlertUseCase,
    private val alertModelFactory: AlertModelFactory,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : CompletableUseCase<CreateNewAlertUseCase.Params>(threadExecutor, postExecutionThread, rxFactory) {

    private fun createAlert(params: Params): Completable {
        val alertModel = alertModelFactory.createAlertModelForJobAgent(
            params.alertModel, params.emailAlertParams, params.jobAgentSource,
            params.frequencyChecked, params.frequency
        )
        return createAlertUseCaseInterface.buildUseCaseObservable(alertModel)
    }

    override fun buildUseCaseObservable(params: Params?): Completable {
        params?.let {
            // Validation runs as soon as the Completable is built, not when it is subscribed.
            // Failing criteria give an error Completable, and the factory is never called.
            return if (validateCriteriaForAlertUseCase.execute(params.alertModel)) {
                createAlert(params)
            } else {
                return Completable.error(IllegalArgumentException("Criteria isn't valid"))
            }
        }
        return Completable.error(IllegalArgumentException("params must be not-null"))
    }

    data class Params(
        val frequencyChecked: Boolean,
        val emailChecked: Boolean,
        val jobAgentSource: CallToActionSource,
        val frequency: AlertFrequency,
        val searchCriteria: SearchCriteriaModel,
        val email: String
    ) {
        /**
         * Derived once when Params is constructed. Every alert built here starts active and takes
         * its source from jobAgentSource, while emailChecked and email reach the factory only
         * through emailAlertParams.
         */
        val alertModel = SCAlertModel(
            searchCriteriaModel = searchCriteria,
            frequency = frequency,
            isActive = true,
            source = jobAgentSource.toAlertSource()
        )
        val emailAlertParams = EmailAlertParams(email, emailChecked)
    }
}
