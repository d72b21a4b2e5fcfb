/*
 * Saves a listing as a favourite, or removes it, through a bound favourites service. saveOffer and
 * removeOffer first resolve the Listing to a StoredOffer: the row already stored under its
 * serverId and countryCode is preferred, and otherwise the Listing is mapped. They then bind the
 * service through a fresh connector and call the binder inside onServiceConnected. A null
 * countryCode fails the Completable before any binding. Nothing runs until the Completable is
 * subscribed.
 */
package com.stepstone.base.data.service

import android.app.Application
import com.stepstone.base.data.mapper.ListingMapper
import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.db.model.StoredListing as StoredOffer
import com.stepstone.base.service.SCFavouritesService
import com.stepstone.base.service.ServiceConnectionListener
import com.stepstone.base.service.favourite.FavouritesConnector
import com.stepstone.base.service.favourite.factory.SCFavouritesServiceConnectorFactory
import app.contracts.OfferSavingSchedulerService
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import app.models.Listing

@Singleton
class SCOfferSavingSchedulerServiceImpl @Inject constructor(
    private val application: Application,
    private val favouritesServiceConnectorFactory: SCFavouritesServiceConnectorFactory,
    private val databaseHelper: SCDatabaseHelper,
    private val listingMapper: ListingMapper
) : OfferSavingSchedulerService {

    /**
     * When a stored row exists, that row is what gets added, not a freshly mapped copy.
     */
    override fun saveOffer(offerToSave: Listing): Completable =
        fetchListingFromDb(offerToSave).flatMapCompletable(::addFavourite)

    override fun removeOffer(offerToDelete: Listing): Completable =
        fetchListingFromDb(offerToDelete).flatMapCompletable(::removeFavourite)

    private fun fetchListingFromDb(offerToFind: Listing): Single<StoredOffer> {
        // Single.create does no thread switching, so the database lookup runs on whichever
        // scheduler the caller subscribes on.
        return Single.create { emitter ->
            if (offerToFind.countryCode == null) emitter.onError(IllegalStateException("Country code cannot be null")) else {
                val listingFromDb = findStoredOffer(offerToFind.serverId, offerToFind.countryCode)
                if (listingFromDb != null) {
                    emitter.onSuccess(listingFromDb)
                } else {
                    // A listing that is not yet in the database is only mapped here, not inserted.
                    emitter.onSuccess(mapToStoredOffer(offerToFind))
                }
            }
        }
    }

    /**
     * The Completable only finishes inside the connection callback. If onServiceConnected never fires it
     * never completes. A null binder skips the removal but still completes.
     */
    private fun removeFavourite(offerToDelete: StoredOffer) =
        Completable.create { observableEmitter ->
            withFavouritesService { binder, connector ->
                binder?.removeFavourite(offerToDelete)
                // disconnect is called before onComplete, so the binding is released before
                // downstream code continues.
                connector.disconnect()
                observableEmitter.onComplete()
            }
        }

    /**
     * Same rule as removal: completion only comes from onServiceConnected, and a null binder still
     * completes without saving.
     */
    private fun addFavourite(offerToSave: StoredOffer) =
        Completable.create { observableEmitter ->
            withFavouritesService { binder, connector ->
                binder?.addFavourite(offerToSave)
                connector.disconnect()
                observableEmitter.onComplete()
            }
        }

    private fun findStoredOffer(serverId: String, countryCode: String): StoredOffer? =
        databaseHelper.listingDao().findByServerId(serverId, countryCode)

    private fun mapToStoredOffer(listingModel: Listing) =
        listingMapper.toStoredListing(listingModel)

    /**
     * Each call creates its own connector, so overlapping saves and removals bind separately.
     */
    private fun withFavouritesService(block: (SCFavouritesService.FavouritesBinder?, FavouritesConnector) -> Unit) {
        val connector = favouritesServiceConnectorFactory.create(application)
        connector.connect(FavouritesCallback(block, connector))
    }

    /**
     * Forwards only onServiceConnected. The connector is handed to block so that block can
     * disconnect it when done.
     */
    class FavouritesCallback(
        private val block: (SCFavouritesService.FavouritesBinder?, FavouritesConnector) -> Unit,
        private val connector: FavouritesConnector
    ) : ServiceConnectionListener<SCFavouritesService.FavouritesBinder> {

        override fun onServiceConnected(binder: SCFavouritesService.FavouritesBinder?) {
            block(binder, connector)
        }
    }
}
