package app.contracts

import app.models.Listing
import io.reactivex.Completable

/** Saves and removes saved job ads, through the favourites service that syncs them. */
interface OfferSavingSchedulerService {

    fun saveOffer(offerToSave: Listing): Completable

    fun removeOffer(offerToDelete: Listing): Completable
}
