package app.repository

import app.models.Listing
import io.reactivex.Completable as b_2
import io.reactivex.Single as v_2
import java.util.Optional as a_2
import java.sql.SQLException

interface ListingRepository {

    fun isListingSaved(listing: Listing): v_2<Boolean>

    fun loadListingPage(listingServerId: String, countryCode: String): v_2<a_2<Listing>>

    fun saveListing(listing: Listing): b_2

    /**
     * Declares SQLException so Java callers must catch or rethrow it. Kotlin callers are not
     * forced to.
     */
    @Throws(SQLException::class)
    fun updateListing(listingModel: Listing): Boolean

    fun getListing(listingId: String): v_2<Listing>

    fun deleteListing(listingServerId: String): b_2

    fun unsaveListing(listingId: String): b_2

    /**
     * The element type allows null ids inside the list.
     */
    fun loadListingsByIds(listingServerIds: List<String?>, countryCode: String): v_2<List<Listing>>
}
