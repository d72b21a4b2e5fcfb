/*
 * Deletes a push alert by its id string through AlertRepository, first setting the remember-me
 * preference to true and tracking the deletion.
 */
package com.stepstone.feature.alerts.domain.interactor

import app.alerts.model.LocationCallback
import com.stepstone.base.util.rx.SCRxFactory
import com.stepstone.feature.alerts.data.AlertEventTracking
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Completable
import app.repository.AlertRepository
import app.repository.PreferencesStore
import toothpick.InjectConstructor
import usecase.CompletableUseCase

@InjectConstructor
class DeletePushAlertUseCase(
    private val alertRepository: AlertRepository,
    private val preferencesRepository: PreferencesStore,
    private val alertEventTracking: AlertEventTracking,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : CompletableUseCase<String>(
    threadExecutor,
    postExecutionThread,
    rxFactory
), LocationCallback {

    override fun buildUseCaseObservable(params: String?): Completable =
        params?.let {
            // These two calls run eagerly while building, before deleteAlert's Completable runs
            // and whatever its outcome. With a null id none of the three calls happen and an error
            // is returned instead.
            preferencesRepository.setRememberMe(true)
            alertEventTracking.trackPushAlertDeleted()
            alertRepository.deleteAlert(params)
        } ?: Completable.error(IllegalArgumentException("params must be provided"))
}
