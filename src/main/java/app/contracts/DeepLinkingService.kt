/*
 * Declares the deep-link reads the app needs. It checks whether a uri can be handled and belongs
 * to the current country, classifies where the link came from, and pulls out the listing id,
 * country, tracking code, user and search criteria. It also builds a listing link from a server
 * id.
 */
package app.contracts

import android.net.Uri
import app.models.BannerCampaign

/** Reads the app's deep links (job ads, searches, campaigns) and builds job ad links. */
interface DeepLinkingService {

    fun canHandle(uri: Uri): Boolean

    fun getBannerCampaign(uri: Uri?): BannerCampaign?

    fun resolveDeepLinkSource(uri: Uri): DeepLinkSource

    fun isForCurrentCountry(uri: Uri): Boolean

    fun isSupported(uri: Uri): Boolean

    fun getCountry(uri: Uri): String

    fun isSmartBannerLink(uri: Uri): Boolean

    fun isSmartBannerBLink(uri: Uri): Boolean

    fun isSmartBannerCLink(uri: Uri): Boolean

    fun hasCampaignId(uri: Uri): Boolean

    /**
     * Takes the link's source as a second input, such as the value resolveDeepLinkSource gave for
     * the same uri.
     */
    fun extractListingServerId(uri: Uri, deepLinkSource: DeepLinkSource): String

    fun extractCountry(uri: Uri): String

    fun extractTrackingCode(uri: Uri): String

    fun extractUserId(uri: Uri): String

    fun createListingDeepLink(listingServerId: String): Uri

    fun getKeyword(uri: Uri): String

    fun getLocation(uri: Uri): String

    fun getRadius(uri: Uri): Int

    fun getSectorIds(uri: Uri): List<String>
}
