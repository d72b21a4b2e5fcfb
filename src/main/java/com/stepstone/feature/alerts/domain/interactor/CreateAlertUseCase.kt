/*
 * Creates a job alert in up to two forms from one SCAlertModel: an email alert when the model's
 * title passes isTitleValid, and a push alert when it has an end date. Each branch turns the model
 * into the shape its inner use case expects. It then calls that use case's buildUseCaseObservable
 * directly, so both creations run inside the single Completable this class returns.
 */
package com.stepstone.feature.alerts.domain.interactor

import app.alerts.model.AlertModelCallback
import app.alerts.model.hasEndDate
import app.alerts.model.isTitleValid
import app.alerts.model.resetAlert
import app.alerts.model.toEmailAlert
import com.stepstone.base.domain.model.SCAlertModel
import com.stepstone.base.util.rx.SCRxFactory
import com.stepstone.feature.alerts.domain.interactor.email.CreateEmailAlertUseCase
import com.stepstone.feature.alerts.domain.interactor.push.CreatePushAlertUseCase
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Completable
import toothpick.InjectConstructor
import usecase.CompletableUseCase

@InjectConstructor
class CreateAlertUseCase(
    private val createPushAlertUseCase: CreatePushAlertUseCase,
    private val createEmailAlertUseCase: CreateEmailAlertUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : CompletableUseCase<SCAlertModel>(threadExecutor, postExecutionThread, rxFactory),
    AlertModelCallback {

    // Completes right away when no email alert is to be created
    private fun createEmailAlert(model: SCAlertModel): Completable =
        if (model.isTitleValid()) {
            createEmailAlertUseCase.buildUseCaseObservable(model.toEmailAlert())
        } else Completable.complete()

    // Completes right away when no push alert is to be created
    private fun createPushAlert(model: SCAlertModel): Completable =
        if (model.hasEndDate()) {
            // The push use case receives the result of resetAlert(), not params itself.
            createPushAlertUseCase.buildUseCaseObservable(model.resetAlert())
        } else Completable.complete()

    // Runs both creations and reports errors only after both have finished
    override fun buildUseCaseObservable(params: SCAlertModel?): Completable =
        params?.let {
            // Both branches are subscribed together, and if one fails the other still runs to its
            // end. A model that meets neither condition simply completes.
            Completable.mergeArrayDelayError(
                createEmailAlert(params),
                createPushAlert(params)
            )
        } ?: Completable.error(IllegalArgumentException("params must be provided"))
}
