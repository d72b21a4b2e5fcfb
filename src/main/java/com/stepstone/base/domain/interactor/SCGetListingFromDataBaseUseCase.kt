/*
 * Loads stored listings for a list of server ids from the local listing repository, together with
 * the notification id read from preferences. A null or empty id list is rejected up front.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Single
import javax.inject.Inject
import app.models.Listing
import app.repository.ListingRepository
import app.repository.PreferencesStore
import usecase.SingleUseCase

/**
 * Fetch listing by server ids from database
 */
class SCGetListingFromDataBaseUseCase @Inject constructor(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        rxFactory: SCRxFactory,
        private val listingLocalRepository: ListingRepository,
        private var preferencesRepository: PreferencesStore
) : SingleUseCase<List<Listing>, List<String?>>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * An empty list is rejected with the same error as null. Null entries inside a non-empty list
     * are not filtered and go to the repository as they are.
     */
    public override fun buildUseCaseSingle(params: List<String?>?): Single<List<Listing>> {
        if (params == null || params.isEmpty()) {
            return Single.error(IllegalArgumentException("listing server ID shouldn't be null"))
        }
        // The notification id is read when the Single is built, not when it is subscribed.
        return listingLocalRepository.loadListingsByIds(params, preferencesRepository.getNotificationId())
    }

}
