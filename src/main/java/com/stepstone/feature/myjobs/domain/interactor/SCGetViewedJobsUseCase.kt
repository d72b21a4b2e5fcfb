/*
 * Streams favourites as lists of JobOffer from FavouritesProvider.observeFavourites. It is the
 * list counterpart to SCGetViewedJobsCountUseCase and uses the same provider.
 */
package com.stepstone.feature.myjobs.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import app.models.JobOffer
import app.repository.FavouritesProvider
import io.reactivex.Observable
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.ObservableUseCase
import toothpick.InjectConstructor
import kotlin.Unit

@InjectConstructor
class SCGetViewedJobsUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val viewedJobsRepository: FavouritesProvider
) : ObservableUseCase<List<JobOffer>, Unit>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * Unit params go unused. Each build asks the provider for a fresh observeFavourites stream and
     * passes it through without transformation.
     */
    override fun buildUseCaseObservable(params: Unit?): Observable<List<JobOffer>> =
        viewedJobsRepository.observeFavourites()
}
