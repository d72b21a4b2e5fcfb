/*
 * Streams saved listings as lists of JobOffer from SavedIdsProvider.observeSavedListings. As an
 * ObservableUseCase, unlike the count use cases, its stream type allows more than one emission.
 */
package com.stepstone.feature.myjobs.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import app.models.JobOffer
import app.repository.SavedIdsProvider
import io.reactivex.Observable
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.ObservableUseCase
import toothpick.InjectConstructor
import kotlin.Unit

@InjectConstructor
class SCGetSavedJobsUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val savedJobsRepository: SavedIdsProvider
) : ObservableUseCase<List<JobOffer>, Unit>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * Params are ignored. Each build returns the provider's stream as is, with no filtering,
     * mapping or fallback on error.
     */
    override fun buildUseCaseObservable(params: Unit?): Observable<List<JobOffer>> =
        savedJobsRepository.observeSavedListings()
}
