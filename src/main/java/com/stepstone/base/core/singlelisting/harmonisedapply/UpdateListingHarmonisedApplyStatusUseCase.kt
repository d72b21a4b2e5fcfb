/*
 * Saves a listing's apply status through the repository, passing along the current debug settings.
 * Null params give an error Completable. For a signed-out session it completes without writing
 * anything, so callers see success either way. The executors and Rx factory are only handed on to
 * UseCaseRunner.
 */
package com.stepstone.base.core.singlelisting.harmonisedapply

import com.stepstone.base.util.SCSessionUtil
import com.stepstone.base.util.rx.SCRxFactory

import executor.PostExecutionThread
import executor.ThreadExecutor

import usecase.UseCaseRunner

import model.ApplyStatusParams

import app.repository.ApplyStatusRepository
import app.repository.DebugSettingsStore

import toothpick.InjectConstructor

import io.reactivex.Completable

@InjectConstructor
class UpdateListingHarmonisedApplyStatusUseCase(
    private val applyStatusRepository: ApplyStatusRepository,
    private val preferencesRepository: DebugSettingsStore,
    private val sessionUtil: SCSessionUtil,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
): UseCaseRunner<ApplyStatusParams>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseCompletable(params: ApplyStatusParams?): Completable =
        if (params == null) {
            Completable.error(IllegalArgumentException("Params shouldn't be null."))
        } else if (sessionUtil.isLoggedIn().not()) {
            // Skipping the write for signed-out users still counts as success, so callers cannot
            // tell the save was skipped.
            Completable.complete()
        } else {
            applyStatusRepository.saveApplyStatus(params.toApplyStatusModel(), preferencesRepository.getSettings(), true)
        }

}
