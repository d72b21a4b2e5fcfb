/*
 * Overlays locally stored state onto the offer items of a result list, keeping item order and
 * leaving non-offer items as they are. loadItems queries the repository by offer ids on the
 * background scheduler, indexes the result by id and passes it to applyLocalListings, which calls
 * mergeLocalListing for each offer that has a match.
 */
package com.stepstone.feature.resultlist.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Single
import listitem.ListItem
import listitem.ListItem.Offer as Attractor
import app.models.Listing
import app.repository.ListingRepository
import app.repository.PreferencesStore
import toothpick.InjectConstructor

@InjectConstructor
class UpdateOffersUsingLocalInfoInteractor(
    private val localListingRepository: ListingRepository,
    private val preferencesRepository: PreferencesStore,
    private val rxFactory: SCRxFactory
) {

    fun loadItems(items: List<ListItem>): Single<List<ListItem>> {
        return localListingRepository
            .loadListingsByIds(items.filterIsInstance<Attractor>().map { it.listing.id }, preferencesRepository.getNotificationId())
            .subscribeOn(rxFactory.backgroundScheduler())
            .map { localListings -> localListings.associateBy { it.id } }
            .map { localListingsById -> applyLocalListings(items, localListingsById) }
    }

    // Replaces every attractor that has a locally stored listing with a copy carrying the local state.
    private fun applyLocalListings(
        listItems: List<ListItem>,
        localListingsById: Map<String, Listing>
    ): List<ListItem> {
        return listItems.map {
            when (it) {
                is Attractor -> localListingsById[it.listing.id]
                    ?.let { newModel -> mergeLocalListing(it, newModel) }
                    ?: it
                else -> it
            }
        }
    }

    private fun mergeLocalListing(it: Attractor, newModel: Listing): Attractor {
        // Only these four fields come from the local listing; everything else stays as the list
        // item had it, and a null isSaved becomes false.
        val jobOffer = it.listing.copy(
            applyType = newModel.applyType,
            isAlreadySeen = newModel.isAlreadySeen,
            isSaved = newModel.isSaved ?: false,
            applyStatus = newModel.applyStatus
        )
        return it.copy(listing = jobOffer)
    }
}
