/*
 * Turns an incoming job deep link into a ListingEntry that tells the caller how to open it.
 * buildUseCaseObservable classifies the URI with DeepLinkingService and then picks a path. Links
 * for another country in a multi-country setup become a CountryDeepLink, one-click-apply links
 * become a TrackedDeepLink, and the other supported sources become a ListingDeepLink. Excluded or
 * unsupported links become a NoneEntry or DefaultEntry without initialization. Each of the other
 * paths first completes ApplicationInitializerService.initialize(), then extracts ids and maps the
 * source to an entry point through toDeepLink. Apply-type entry points also mark terms as accepted
 * in PreferencesStore.
 */
package com.stepstone.feature.splash.domain.interactor

import android.net.Uri
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint
import com.stepstone.base.core.tracking.appindexing.SCAppIndexUtil
import com.stepstone.base.util.SCLocaleUtil
import com.stepstone.base.util.deeplink.SCDeferredDeepLinkUtil
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Single
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.SingleUseCase2
import app.contracts.DeepLinkSource
import app.models.ListingEntry
import toothpick.InjectConstructor
import app.repository.PreferencesStore
import timber.log.Timber
import app.contracts.ApplicationInitializerService
import app.contracts.DeepLinkingService

@InjectConstructor
class SCJobDeepLinkActionResolverUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val deferredDeepLinkUtil: SCDeferredDeepLinkUtil,
    private val deepLinkingService: DeepLinkingService,
    private val applicationInitializerService: ApplicationInitializerService,
    private val appIndexUtil: SCAppIndexUtil,
    private val localeUtil: SCLocaleUtil,
    private val preferencesRepository: PreferencesStore
) : SingleUseCase2<ListingEntry, SCJobDeepLinkActionResolverUseCase.Params>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: Params?): Single<ListingEntry> {
        // A missing Params is reported as an error Single rather than thrown, so callers see it
        // through the stream.
        params ?: return Single.error(IllegalArgumentException("Expected a non-null Uri"))

        // The source is resolved before the country check and is reused by every branch, including
        // the cross-country one.
        val deepLinkSource = deepLinkingService.resolveDeepLinkSource(params.deepLinkUri)
        Timber.d("Resolved deep link source: $deepLinkSource")

        // The country check runs only in multi-country setups and takes precedence over the
        // source. For example, a one-click-apply link for another country yields a CountryDeepLink
        // with no tracking code or user id, and even EXCLUDED or UNSUPPORTED links go through
        // initialization there.
        return if (localeUtil.isMultiCountry() && !deepLinkingService.isForCurrentCountry(params.deepLinkUri)) {
            resolveAfterInit(params, deepLinkSource)
        } else {
            // This when is an exhaustive expression over DeepLinkSource, so adding an enum value
            // forces a decision here and in toDeepLink.
            when (deepLinkSource) {
                DeepLinkSource.FROM_ONE_CLICK_APPLY -> resolveOneClickApply(params, deepLinkSource)
                DeepLinkSource.FROM_SCHEMA -> resolveOtherSources(params, deepLinkSource)
                DeepLinkSource.FROM_CLC_SHARED_LISTING -> resolveOtherSources(params, deepLinkSource)
                DeepLinkSource.FROM_CLC_EXPIRING_LISTING -> resolveOtherSources(params, deepLinkSource)
                DeepLinkSource.FROM_CLC_UNKNOWN -> resolveOtherSources(params, deepLinkSource)
                DeepLinkSource.FROM_JOB_AGENT -> resolveOtherSources(params, deepLinkSource)
                DeepLinkSource.FROM_APPLY_CONFIRMATION -> resolveOtherSources(params, deepLinkSource)
                DeepLinkSource.FROM_WEB_PAGE -> resolveOtherSources(params, deepLinkSource)
                DeepLinkSource.FROM_COMPLETE_APPLICATION_EMAIL -> resolveOtherSources(params, deepLinkSource)
                DeepLinkSource.FROM_IJM_HERE_BUTTON -> resolveOtherSources(params, deepLinkSource)
                DeepLinkSource.FROM_INSTANT_JOB_MATCH -> resolveOtherSources(params, deepLinkSource)
                // EXCLUDED and UNSUPPORTED return immediately, without initializing the app or
                // reading the URI further.
                DeepLinkSource.EXCLUDED -> Single.just(ListingEntry.NoneEntry())
                DeepLinkSource.UNSUPPORTED -> Single.just(ListingEntry.DefaultEntry())
            }
        }
    }

    /**
     * The checks are ordered and the first match wins, so a share link that also carries a
     * campaign id maps to CustomSchemeLinkSharedFromTheApp; only the last check looks at the
     * referrer rather than the link.
     */
    private fun resolveSchemaDeepLink(params: Params): SCListingScreenEntryPoint.DeepLink {
        val uri = params.deepLinkUri
        val deepLink = when {
            deferredDeepLinkUtil.isAppShareLink(uri) -> SCListingScreenEntryPoint.DeepLink.CustomSchemeLinkSharedFromTheApp
            deferredDeepLinkUtil.isAppSendLink(uri) -> SCListingScreenEntryPoint.DeepLink.CustomSchemeLinkSentFromTheApp
            deferredDeepLinkUtil.isAppSendToSelfLink(uri) -> SCListingScreenEntryPoint.DeepLink.CustomSchemeLinkSentToSelfFromTheApp
            deepLinkingService.isSmartBannerLink(uri) -> SCListingScreenEntryPoint.DeepLink.CustomSchemeLinkWithSmartBanner
            deepLinkingService.isSmartBannerBLink(uri) -> SCListingScreenEntryPoint.DeepLink.CustomSchemeLinkWithSmartBannerB
            deepLinkingService.isSmartBannerCLink(uri) -> SCListingScreenEntryPoint.DeepLink.CustomSchemeLinkWithSmartBannerC
            deepLinkingService.hasCampaignId(uri) -> SCListingScreenEntryPoint.DeepLink.CustomSchemeLinkWithCampaignId
            appIndexUtil.isAppIndexingReferrer(params.referrerUri) -> SCListingScreenEntryPoint.DeepLink.AppIndexing
            else -> SCListingScreenEntryPoint.DeepLink.CustomSchemeLinkDefault
        }
        return deepLink
    }

    /**
     * Returns null only for EXCLUDED and UNSUPPORTED; the schema case is the only one that
     * inspects the URI further.
     */
    private fun toDeepLink(
        params: Params,
        deepLinkSource: DeepLinkSource
    ): SCListingScreenEntryPoint.DeepLink? = when (deepLinkSource) {
        DeepLinkSource.FROM_ONE_CLICK_APPLY -> SCListingScreenEntryPoint.DeepLink.Apply.OneClickApply
        DeepLinkSource.FROM_SCHEMA -> resolveSchemaDeepLink(params)
        DeepLinkSource.FROM_CLC_SHARED_LISTING -> SCListingScreenEntryPoint.DeepLink.SharedListingClcLink
        DeepLinkSource.FROM_CLC_EXPIRING_LISTING -> SCListingScreenEntryPoint.DeepLink.ExpiringListingClcLink
        DeepLinkSource.FROM_CLC_UNKNOWN -> SCListingScreenEntryPoint.DeepLink.UnknownClcLink
        DeepLinkSource.FROM_JOB_AGENT -> SCListingScreenEntryPoint.DeepLink.JobAgentLink
        DeepLinkSource.FROM_APPLY_CONFIRMATION -> SCListingScreenEntryPoint.DeepLink.ApplyConfirmation
        DeepLinkSource.FROM_WEB_PAGE -> SCListingScreenEntryPoint.DeepLink.GenericWebLink
        DeepLinkSource.FROM_COMPLETE_APPLICATION_EMAIL -> SCListingScreenEntryPoint.DeepLink.Apply.CompleteApplication
        DeepLinkSource.FROM_IJM_HERE_BUTTON -> SCListingScreenEntryPoint.DeepLink.IjmHereButtonLink
        DeepLinkSource.FROM_INSTANT_JOB_MATCH -> SCListingScreenEntryPoint.DeepLink.Apply.InstantJobMatch
        DeepLinkSource.EXCLUDED -> null
        DeepLinkSource.UNSUPPORTED -> null
    }

    /**
     * Extraction and mapping happen inside toSingle, so they run only after initialization
     * completes, and an initialization error skips them along with the terms update.
     */
    private fun resolveOtherSources(params: Params, deepLinkSource: DeepLinkSource): Single<ListingEntry> =
        applicationInitializerService.initialize()
            .toSingle {
                val listingServerId = deepLinkingService.extractListingServerId(params.deepLinkUri, deepLinkSource)
                val deepLink = toDeepLink(params, deepLinkSource)
                // Terms acceptance is stored as a side effect before the entry is emitted, and
                // only when the mapped entry point is a DeepLink.Apply subtype.
                if (isApplyLink(deepLink)) {
                    preferencesRepository.setTermsAccepted(true)
                }
                ListingEntry.ListingDeepLink(listingServerId, deepLink)
            }

    // Used when the link has to be handled outside the current country setup.
    private fun resolveAfterInit(params: Params, deepLinkSource: DeepLinkSource): Single<ListingEntry> =
        applicationInitializerService.initialize()
            .toSingle {
                // No listing id is extracted on this path; the entry carries only the mapped entry
                // point and the link's country.
                val deeplinkCountry = deepLinkingService.extractCountry(params.deepLinkUri)
                val deepLink = toDeepLink(params, deepLinkSource)
                ListingEntry.CountryDeepLink(deepLink, deeplinkCountry)
            }

    /**
     * True for any subtype of DeepLink.Apply and false for null.
     */
    private fun isApplyLink(entryPoint: SCListingScreenEntryPoint.DeepLink?): Boolean {
        return entryPoint is SCListingScreenEntryPoint.DeepLink.Apply
    }

    /**
     * Follows the same initialize-then-extract order as resolveOtherSources but also pulls a
     * tracking code and a user id from the link; terms are stored as accepted when the mapped
     * entry point is an Apply subtype.
     */
    private fun resolveOneClickApply(params: Params, deepLinkSource: DeepLinkSource): Single<ListingEntry> =
        applicationInitializerService.initialize()
            .toSingle {
                val trackingCode = deepLinkingService.extractTrackingCode(params.deepLinkUri)
                val listingId = deepLinkingService.extractListingServerId(params.deepLinkUri, deepLinkSource)
                val userId = deepLinkingService.extractUserId(params.deepLinkUri)
                val deepLink = toDeepLink(params, deepLinkSource)
                if (isApplyLink(deepLink)) {
                    preferencesRepository.setTermsAccepted(true)
                }
                ListingEntry.TrackedDeepLink(
                    trackingCode = trackingCode,
                    listingServerId = listingId,
                    userId = userId,
                    entryPoint = deepLink
                )
            }

    /**
     * referrerUri may be null; it only feeds the app-indexing check in resolveSchemaDeepLink.
     */
    data class Params(
        val deepLinkUri: Uri,
        val referrerUri: Uri?
    )
}
