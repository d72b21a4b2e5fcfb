/*
 * resolveDeepLinkSource is the classifier. canHandle, isSupported and getCountry build on
 * isAppLink and countryOfHost, which matches the host against PORTAL_HOSTS. The extract and get
 * methods read single query parameters and give an empty string, 0 or an empty list when one is
 * missing. Country lookups fall back to the country in PreferencesStore, and the in-app links this
 * class builds carry that same country.
 */
package com.stepstone.base.data.service

import android.app.Application
import android.net.Uri
import app.contracts.DeepLinkSource
import app.contracts.DeepLinkingService
import app.models.BannerCampaign
import app.repository.PreferencesStore
import com.stepstone.base.util.SCLocaleUtil
import com.stepstone.base.util.SCUriUtil
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's links: web links on a country's portal host (`https://<host>/<kind>/.../<listing id>?...`)
 * and in-app links (`<package name>://listing/<listing id>?country=<code>`). The first path segment
 * of a web link says where it comes from ([KINDS]); other paths on the host are [DeepLinkSource.EXCLUDED]
 * (left to the browser), other hosts [DeepLinkSource.UNSUPPORTED].
 */
@Singleton
class SCDeepLinkingServiceImpl @Inject constructor(
    private val application: Application,
    private val preferencesStore: PreferencesStore,
    private val localeUtil: SCLocaleUtil,
    private val uriUtil: SCUriUtil
) : DeepLinkingService {

    /**
     * Uses the package name as the scheme, so the links createListingDeepLink builds are the ones
     * isAppLink recognises.
     */
    private val appScheme: String get() = application.packageName

    /**
     * EXCLUDED links count as handled; only UNSUPPORTED ones are refused.
     */
    override fun canHandle(uri: Uri): Boolean = resolveDeepLinkSource(uri) != DeepLinkSource.UNSUPPORTED

    override fun getBannerCampaign(uri: Uri?): BannerCampaign? {
        // getQueryParameter throws on opaque URIs such as mailto:, so those return null first; a
        // campaign value with no matching BannerCampaign also gives null.
        val campaign = uri?.takeIf { it.isHierarchical }?.getQueryParameter(PARAM_CAMPAIGN) ?: return null
        return BannerCampaign.values().firstOrNull { it.trackingValue == campaign }
    }

    override fun resolveDeepLinkSource(uri: Uri): DeepLinkSource = when {
        isAppLink(uri) -> DeepLinkSource.FROM_SCHEMA
        !isSupported(uri) -> DeepLinkSource.UNSUPPORTED
        else -> when (val kind = uri.pathSegments.firstOrNull()?.lowercase(Locale.ROOT)) {
            // The type value is compared case-sensitively, so "Shared" falls to FROM_CLC_UNKNOWN.
            KIND_CLC -> when (uri.getQueryParameter(PARAM_TYPE)) {
                "shared" -> DeepLinkSource.FROM_CLC_SHARED_LISTING
                "expiring" -> DeepLinkSource.FROM_CLC_EXPIRING_LISTING
                else -> DeepLinkSource.FROM_CLC_UNKNOWN
            }
            else -> KINDS[kind] ?: DeepLinkSource.EXCLUDED
        }
    }

    /**
     * With the host check off, every link counts as the current country's; otherwise the country
     * codes are compared ignoring case.
     */
    override fun isForCurrentCountry(uri: Uri): Boolean =
        !localeUtil.isHostCheckEnabled || getCountry(uri).equals(preferencesStore.getCountry(), ignoreCase = true)

    /** A web link is supported when its host is a served country's portal; in-app links always are. */
    override fun isSupported(uri: Uri): Boolean =
        isAppLink(uri) || (uriUtil.isTrackable(uri) && countryOfHost(uri.host) != null)

    /**
     * An app link without a country parameter, or a host with no portal match, takes the stored
     * country.
     */
    override fun getCountry(uri: Uri): String =
        (if (isAppLink(uri)) uri.getQueryParameter(PARAM_COUNTRY) else countryOfHost(uri.host))
            ?: preferencesStore.getCountry()

    /**
     * A link without a campaign parameter gives null here, so the result is false.
     */
    override fun isSmartBannerLink(uri: Uri): Boolean = getBannerCampaign(uri) == BannerCampaign.SMART_BANNER

    override fun isSmartBannerBLink(uri: Uri): Boolean = getBannerCampaign(uri) == BannerCampaign.SMART_BANNER_B

    override fun isSmartBannerCLink(uri: Uri): Boolean = getBannerCampaign(uri) == BannerCampaign.SMART_BANNER_C

    /**
     * A cid parameter that is present but empty counts as no campaign id.
     */
    override fun hasCampaignId(uri: Uri): Boolean = !uri.getQueryParameter(PARAM_CAMPAIGN_ID).isNullOrEmpty()

    /** The listing id is the last path segment, whatever the source. */
    override fun extractListingServerId(uri: Uri, deepLinkSource: DeepLinkSource): String =
        uri.lastPathSegment?.takeUnless { deepLinkSource == DeepLinkSource.UNSUPPORTED }.orEmpty()

    /**
     * Gives the same result as getCountry, fallback included.
     */
    override fun extractCountry(uri: Uri): String = getCountry(uri)

    /**
     * A missing tc parameter gives an empty string.
     */
    override fun extractTrackingCode(uri: Uri): String = uri.getQueryParameter(PARAM_TRACKING_CODE).orEmpty()

    /**
     * A missing uid parameter gives an empty string.
     */
    override fun extractUserId(uri: Uri): String = uri.getQueryParameter(PARAM_USER_ID).orEmpty()

    /**
     * With the stored country ie and listing id 123, this builds <package
     * name>://listing/123?country=ie.
     */
    override fun createListingDeepLink(listingServerId: String): Uri =
        Uri.Builder()
            .scheme(appScheme)
            .authority(HOST_LISTING)
            .appendPath(listingServerId)
            .appendQueryParameter(PARAM_COUNTRY, preferencesStore.getCountry())
            .build()

    /**
     * A missing keyword gives an empty string.
     */
    override fun getKeyword(uri: Uri): String = uri.getQueryParameter(PARAM_KEYWORD).orEmpty()

    /**
     * A missing location gives an empty string.
     */
    override fun getLocation(uri: Uri): String = uri.getQueryParameter(PARAM_LOCATION).orEmpty()

    /**
     * A missing or non-numeric radius such as "10km" gives 0.
     */
    override fun getRadius(uri: Uri): Int = uri.getQueryParameter(PARAM_RADIUS)?.toIntOrNull() ?: 0

    /**
     * Example: "1, ,2" splits, trims and drops blanks to ["1","2"]; a missing parameter gives an
     * empty list.
     */
    override fun getSectorIds(uri: Uri): List<String> =
        uri.getQueryParameter(PARAM_SECTORS)?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()

    /**
     * Both the scheme and the host are compared ignoring case, and "listing" has to be the
     * authority.
     */
    private fun isAppLink(uri: Uri): Boolean =
        appScheme.equals(uri.scheme, ignoreCase = true) && HOST_LISTING.equals(uri.host, ignoreCase = true)

    private fun countryOfHost(host: String?): String? =
        host?.lowercase(Locale.ROOT)?.let { h -> PORTAL_HOSTS.entries.firstOrNull { it.value == h || h.endsWith(".${it.value}") }?.key }

    companion object {
        /** The web host of each served country. */
        private val PORTAL_HOSTS = mapOf("ie" to "portal.example")

        /**
         * Authority of in-app links, used both when matching and when building them.
         */
        private const val HOST_LISTING = "listing"
        /**
         * For this kind, the type parameter decides the source rather than KINDS.
         */
        private const val KIND_CLC = "clc"
        /**
         * Keys must stay lowercase, because the first path segment is lowercased before lookup.
         */
        private val KINDS = mapOf(
            "job" to DeepLinkSource.FROM_WEB_PAGE,
            "oneclickapply" to DeepLinkSource.FROM_ONE_CLICK_APPLY,
            "jobagent" to DeepLinkSource.FROM_JOB_AGENT,
            "applyconfirmation" to DeepLinkSource.FROM_APPLY_CONFIRMATION,
            "completeapplication" to DeepLinkSource.FROM_COMPLETE_APPLICATION_EMAIL,
            "ijmhere" to DeepLinkSource.FROM_IJM_HERE_BUTTON,
            "ijm" to DeepLinkSource.FROM_INSTANT_JOB_MATCH
        )

        /**
         * Query parameter names are matched exactly, so their case matters.
         */
        private const val PARAM_TYPE = "type"
        private const val PARAM_COUNTRY = "country"
        private const val PARAM_CAMPAIGN = "campaign"
        private const val PARAM_CAMPAIGN_ID = "cid"
        private const val PARAM_TRACKING_CODE = "tc"
        private const val PARAM_USER_ID = "uid"
        private const val PARAM_KEYWORD = "keyword"
        private const val PARAM_LOCATION = "location"
        private const val PARAM_RADIUS = "radius"
        private const val PARAM_SECTORS = "sectors"
    }
}
