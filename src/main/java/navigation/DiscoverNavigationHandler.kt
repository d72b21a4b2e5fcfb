/*
 * Four overloads build the listing screen's intent from whatever the caller knows: an id alone, an
 * id with the loaded listing and tracking, a listing with its deep link, or the full search
 * context.
 */
package navigation

import android.content.Intent
import android.net.Uri
import app.analytics.ScreenCallback
import app.models.Listing
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint
import com.stepstone.base.common.entrypoint.SCScreenEntryPoint
import com.stepstone.base.db.SearchType
import com.stepstone.base.db.model.SCAbstractSearch
import sorting.ListingContext

/** Intents that open the listing (job ad) screen. */
interface DiscoverNavigationHandler {
    fun createListingIntent(listingId: String): Intent
    fun createListingIntent(listingId: String, listing: Listing, screenCallback: ScreenCallback?, entryPoint: SCListingScreenEntryPoint): Intent
    fun createListingIntent(listing: Listing, deepLinkUrl: Uri, entryPoint: SCListingScreenEntryPoint?): Intent
    /**
     * The widest overload: apart from the id and time, every argument is nullable, so callers pass
     * only the search, listing and tracking they have.
     */
    fun createListingIntent(
        listingServerId: String,
        payload: Any?,
        searchType: SearchType?,
        listingContext: ListingContext?,
        time: Long,
        listing: Listing?,
        search: SCAbstractSearch?,
        screenCallback: ScreenCallback?,
        entryPoint: SCScreenEntryPoint?
    ): Intent
}
