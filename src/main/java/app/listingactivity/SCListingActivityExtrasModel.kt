/*
 * Carries the launch data for a listing screen as one Serializable value. It requires a listing
 * server id and makes sorting, criteria, notification, deep link, tracking, search and meta data
 * optional.
 */
package app.listingactivity

import com.stepstone.base.api.MetaItems
import com.stepstone.base.db.SearchType
import com.stepstone.base.db.model.SCAbstractSearch
import java.io.Serializable
import app.models.Listing
import notification.NotificationTransferObject
import sorting.ListingContext
import app.analytics.ScreenCallback

/**
 * Every field except listingServerId has a default, so callers pass only what applies. criteriaId
 * defaults to an empty string rather than null, and sinceDate defaults to 0.
 */
data class SCListingActivityExtrasModel(
    val listingServerId : String,
    val sortingOption : ListingContext? = null,
    val criteriaId : Any? = "",
    val sinceDate : Long = 0L,
    val notificationTransferObject : NotificationTransferObject? = null,
    val selectedListing : Listing? = null,
    val deepLinkUrl : String? = null,
    val searchAndListingTrackingInfo: ScreenCallback? = null,
    val searchType : SearchType? = null,
    val activityEntrySource: String? = null,
    val searchValue : SCAbstractSearch? = null,
    val metaItems: MetaItems? = null,
    ) : Serializable
