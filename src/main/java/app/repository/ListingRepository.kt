/*
 * Declares listing storage through Singles and Completables. loadListingPage wraps its result in
 * Optional so that a missing listing is possible.
 */
package app.repository

import app.models.Listing
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Optional
import java.sql.SQLException

interface ListingRepository {

    fun isListingSaved(listing: Listing): Single<Boolean>

    fun loadListingPage(listingServerId: String, countryCode: String): Single<Optional<Listing>>

    fun saveListing(listing: Listing): Completable

    /**
     * This is the only synchronous member. It returns a Boolean and declares SQLException for Java
     * callers.
     */
    @Throws(SQLException::class)
    fun updateListing(listingModel: Listing): Boolean

    fun getListing(listingId: String): Single<Listing>

    fun deleteListing(listingServerId: String): Completable

    fun unsaveListing(listingId: String): Completable

    fun loadListingsByIds(listingServerIds: List<String?>, countryCode: String): Single<List<Listing>>
}
