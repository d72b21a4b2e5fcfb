/*
 * Reacts to each apply-status change by loading the affected listing from local storage, using its
 * server id and the stored notification id. It emits the resulting Optional, which may be empty.
 */
package com.stepstone.feature.resultlist.domain

import executor.PostExecutionThread
import executor.ThreadExecutor
import app.models.Listing
import app.repository.ApplyStatusRepository
import app.repository.ListingRepository
import app.repository.PreferencesStore
import usecase.ObservableUseCase
import java.util.Optional
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Observable
import toothpick.InjectConstructor

/**
 * UseCase which observes on updated Apply Status in offer list
 */
@InjectConstructor
class GetUpdatedApplyStatusListingUseCase(
    private val applyStatusRepository: ApplyStatusRepository,
    private val listingLocalRepository: ListingRepository,
    private val preferencesRepository: PreferencesStore,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : ObservableUseCase<Optional<Listing>, Unit>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * flatMapSingle subscribes to lookups concurrently, so results can arrive in a different order
     * from the status changes. An error in any lookup ends the stream.
     */
    override fun buildUseCaseObservable(params: Unit?): Observable<Optional<Listing>> =
        applyStatusRepository.observeApplyStatuses().flatMapSingle { fetchListingByServerId(it.listingServerId) }

    /**
     * The notification id is read from preferences at each lookup, not once when the stream is
     * built.
     */
    private fun fetchListingByServerId(listingServerId: String) = listingLocalRepository.loadListingPage(
        listingServerId,
        preferencesRepository.getNotificationId()
    )
}
