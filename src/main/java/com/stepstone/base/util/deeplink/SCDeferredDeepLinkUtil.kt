/*
 * Builds Adjust share links for a listing and recognises incoming links by their "source" query
 * parameter. The host comes from the universal link id. The path is made of resource-defined
 * segments plus the listing id and a locale tag. The query carries the share source, the tracker
 * id, an embedded app deep link and, last, a fallback web link. The embedded deep link carries the
 * same source value under PARAM_LINK_SOURCE, which is the key the isApp*Link checks read. This
 * lets a link built here be recognised once it reaches the app.
 */
package com.stepstone.base.util.deeplink

import android.app.Application
import android.net.Uri
import androidx.annotation.StringDef
import app.contracts.DeepLinkingService
import app.repository.PreferencesStore
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import resources.R

@Singleton
class SCDeferredDeepLinkUtil @Inject constructor(
    private val deepLinkingUtil: DeepLinkingService,
    private val application: Application,
    private val preferencesRepository: PreferencesStore
) {

    /**
     * Lazy, so each resource string is read on first use rather than at construction.
     */
    private val universalLinkId by lazy { application.getString(R.string.sc_deferred_deep_link_universal_link_id) }
    private val listingShareTrackerId by lazy { application.getString(R.string.sc_deferred_deep_link_tracker_id_listing_share) }
    private val listingSendTrackerId by lazy { application.getString(R.string.sc_deferred_deep_link_tracker_id_listing_send) }

    fun buildAdjustLink(listingServerId: String, fallbackLink: String): String {
        val adjustLinkUriBuilder = createAdjustLinkBuilder(
            listingServerId = listingServerId,
            shareSource = AdjustShareSource.APP_SHARE,
            trackerId = listingShareTrackerId
        )
        appendFallbackParam(adjustLinkUriBuilder, fallbackLink)
        return adjustLinkUriBuilder.toString()
    }

    private fun appendFallbackParam(uriBuilder: Uri.Builder, androidWebLink: String) {
        uriBuilder.appendQueryParameter(
            application.getString(R.string.sc_deep_linking_adjust_query_param_fallback),
            androidWebLink
        )
    }

    /**
     * A null uri or a missing parameter yields null, which never equals the constant, so the
     * result is false.
     */
    fun isAppSendLink(uri: Uri?) = AdjustShareSource.APP_SEND == uri?.getQueryParameter(PARAM_LINK_SOURCE)

    fun isAppShareLink(uri: Uri?) = AdjustShareSource.APP_SHARE == uri?.getQueryParameter(PARAM_LINK_SOURCE)

    fun isAppSendToSelfLink(uri: Uri?) = AdjustShareSource.APP_SEND_TO_SELF == uri?.getQueryParameter(PARAM_LINK_SOURCE)

    private fun createAdjustLinkBuilder(
        listingServerId: String,
        @AdjustShareSource shareSource: String,
        trackerId: String
    ): Uri.Builder {
        // A fixed locale keeps the formatting independent of the device's language settings.
        return Uri.parse(
            String.format(
                Locale.UK,
                "https://%1\$s.adj.st",
                universalLinkId
            )
        )
            .buildUpon()
            .apply {
                // Path segments and query parameters are stored separately by Uri.Builder, so the
                // order matters only within each group.
                appendAdjustPathParts(this, listingServerId)
                appendAdjustQueryParams(
                    this,
                    listingServerId,
                    shareSource,
                    trackerId
                )
            }
    }

    private fun appendAdjustPathParts(uriBuilder: Uri.Builder, listingServerId: String) {
        uriBuilder
            .appendPath(application.getString(R.string.sc_deep_linking_adjust_path_part_source))
            .appendPath(application.getString(R.string.sc_deep_linking_adjust_path_part_listing_view))
            .appendPath(application.getString(R.string.sc_deep_linking_adjust_path_part_listing_id))
            .appendPath(listingServerId)
            .appendPath(application.getString(R.string.sc_deep_linking_adjust_path_part_locale))
            .appendPath(getLocaleTag())
    }

    private fun appendAdjustQueryParams(
        uriBuilder: Uri.Builder,
        listingServerId: String,
        @AdjustShareSource shareSource: String,
        trackerId: String
    ) {
        // This deep link has its own source parameter, separate from the Adjust-level source
        // parameter appended below.
        val deepLinkUri = createDeepLinkUri(listingServerId, shareSource)

        uriBuilder
            .appendQueryParameter(
                application.getString(R.string.sc_deep_linking_adjust_query_param_source),
                shareSource
            )
            .appendQueryParameter(
                application.getString(R.string.sc_deep_linking_adjust_query_param_tracker_ids),
                trackerId
            )
            .appendQueryParameter(
                application.getString(R.string.sc_deep_linking_adjust_query_param_deeplink),
                deepLinkUri.toString()
            )
    }

    /**
     * The source is added to the app's deep link so that the isApp*Link checks can read it when
     * the link is opened in the app.
     */
    private fun createDeepLinkUri(listingServerId: String, sourceParamValue: String): Uri {
        return deepLinkingUtil.createListingDeepLink(listingServerId)
            .buildUpon()
            .appendQueryParameter(PARAM_LINK_SOURCE, sourceParamValue)
            .build()
    }

    /**
     * For example, region "DE" and notification id "de" give "de_DE". Locale.UK keeps the case
     * conversion independent of the device locale.
     */
    private fun getLocaleTag(): String {
        return "${preferencesRepository.getRegion().lowercase(Locale.UK)}_${preferencesRepository.getNotificationId().uppercase(Locale.UK)}"
    }

    /**
     * The shareSource parameters are checked by lint against these three constants. SOURCE
     * retention means nothing of this survives into the compiled code.
     */
    @StringDef(
        AdjustShareSource.APP_SEND,
        AdjustShareSource.APP_SHARE,
        AdjustShareSource.APP_SEND_TO_SELF
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class AdjustShareSource {
        companion object {
            const val APP_SEND = "AppSend"
            const val APP_SHARE = "AppShare"
            const val APP_SEND_TO_SELF = "AppSendToSelf"
        }
    }

    companion object {
        /**
         * This same key is written by createDeepLinkUri and read by all three isApp*Link checks.
         */
        private const val PARAM_LINK_SOURCE = "source"
    }
}
