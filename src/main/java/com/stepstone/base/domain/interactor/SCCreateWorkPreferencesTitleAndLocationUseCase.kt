package com.stepstone.base.domain.interactor

import app.jobdetails.data.JobDetailsRepository
import app.models.WorkPreferencesParams
import app.repository.AuthSessionStore
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Completable
import toothpick.InjectConstructor
import usecase.CompletableUseCase

/**
 * Adds the searched job title and location to the logged-in user's work preferences (a blank one
 * is skipped); without a session there is no profile to add them to, so it completes at once.
 */
@InjectConstructor
class SCCreateWorkPreferencesTitleAndLocationUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val sessionStore: AuthSessionStore,
    private val workPreferencesRepository: JobDetailsRepository
) : CompletableUseCase<WorkPreferencesParams>(threadExecutor, postExecutionThread, rxFactory), ListingCommandUseCase {

    override fun buildUseCaseObservable(params: WorkPreferencesParams?): Completable = when {
        params == null -> Completable.error(IllegalArgumentException("params must be provided"))
        else -> Completable.defer {
            if (!sessionStore.isLoggedIn()) return@defer Completable.complete()
            Completable.concat(
                listOfNotNull(
                    params.title.takeIf { it.isNotBlank() }?.let { workPreferencesRepository.getJobByTitle(it).ignoreElement() },
                    params.location.takeIf { it.isNotBlank() }?.let { workPreferencesRepository.getJobByName(it).ignoreElement() }
                )
            )
        }
    }
}
