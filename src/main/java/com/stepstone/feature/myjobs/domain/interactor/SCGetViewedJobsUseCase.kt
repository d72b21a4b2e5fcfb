package com.stepstone.feature.myjobs.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import app.models.JobOffer
import app.repository.FavouritesProvider
import io.reactivex.Observable as o_2
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.ObservableUseCase
import toothpick.InjectConstructor
import kotlin.Unit as b0_2

@InjectConstructor
class SCGetViewedJobsUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val viewedJobsRepository: FavouritesProvider
) : ObservableUseCase<List<JobOffer>, b0_2>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * Params are never read, so null is accepted. Lists from observeFavourites are passed through
     * unchanged, so ordering and emptiness are the provider's.
     */
    override fun buildUseCaseObservable(params: b0_2?): o_2<List<JobOffer>> =
        viewedJobsRepository.observeFavourites()
}
