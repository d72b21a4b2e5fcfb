/*
 * Resolves a single-job deep link. On create, it hands the link and the referrer to the presenter,
 * then turns the presenter's callbacks into navigation through two navigators. The launching
 * intent must carry data, because `intent.data!!` throws otherwise. The presenter is attached
 * before it receives the link and detached when the activity is destroyed.
 */
package com.stepstone.feature.splash.presentation.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.ActivityCompat
import app.models.Listing
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint
import com.stepstone.base.core.common.extension.dumpIntent
import com.stepstone.base.presentation.common.navigator.SCSystemAppsNavigator
import com.stepstone.feature.splash.presentation.navigation.SCSingleJobDeepLinkResolverNavigator
import com.stepstone.feature.splash.presentation.contract.SingleJobDeepLinkResolverPresenter
import com.stepstone.feature.splash.presentation.contract.SingleJobDeepLinkResolverView
import app.logging.Logger
import splash.R
import toothpick.ktp.delegate.EagerDelegateProvider

class SCSingleJobDeepLinkResolverActivity : SCActivity(), SingleJobDeepLinkResolverView {

    private val presenter: SingleJobDeepLinkResolverPresenter by EagerDelegateProvider(SingleJobDeepLinkResolverPresenter::class.java)
    private val systemAppsNavigator: SCSystemAppsNavigator by EagerDelegateProvider(SCSystemAppsNavigator::class.java)
    private val deepLinkResolverNavigator: SCSingleJobDeepLinkResolverNavigator by EagerDelegateProvider(SCSingleJobDeepLinkResolverNavigator::class.java)


    /**
     * Forwards the original deep-link Uri with the listing; a launching intent without data throws
     * here.
     */
    override fun navigateToListing(point: SCListingScreenEntryPoint?, listing: Listing) = deepLinkResolverNavigator.openListingFromDeepLink(point, listing, intent.data!!)

    override fun openUrl(uri: Uri) = systemAppsNavigator.openUrlInBrowser(uri)

    override fun navigateToApply(trackingCode: String, listingId: String, userId: String) = deepLinkResolverNavigator.openApplyScreen(trackingCode, listingId, userId)

    override fun navigateToHomeWithError(point: SCListingScreenEntryPoint?) = deepLinkResolverNavigator.openHomeWithListingError(point)

    override fun showChangeCountryDialog(newCountryCode: String, point: SCListingScreenEntryPoint?) {
        // Hands the navigator the whole launching intent along with the new country code and the
        // entry point.
        deepLinkResolverNavigator.showSettingsDialog(newCountryCode, intent, point)
    }

    override fun close() {
        Logger.debug("Closing Activity")
        finish()
    }

    /**
     * Logs the request and result codes and dumps the returned intent before the base class
     * handles the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        Logger.debug("onActivityResult -> requestCode: $requestCode, resultCode: $resultCode")
        dumpIntent(intent)
        super.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sc_activity_single_job_deeplink_resolver)
        // Attaching first lets the presenter call back into this view while handling the link.
        presenter.attachView(this)
        presenter.onDeepLinkReceived(intent.data!!, ActivityCompat.getReferrer(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.debug("Detaching view")
        // Detaching after `super.onDestroy()` keeps the presenter attached until the base class
        // has finished its teardown.
        presenter.detachView()
    }

}
