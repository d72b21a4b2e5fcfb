package com.stepstone.feature.splash.presentation.contract

import android.net.Uri
import app.models.Listing
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint
import mvp.BasePresenter2
import mvp.BaseView

/** The screen that resolves a job deep link into a job ad, an apply result or home. */
interface SingleJobDeepLinkResolverView : BaseView {
    fun navigateToListing(point: SCListingScreenEntryPoint?, listing: Listing)
    fun openUrl(uri: Uri)
    fun navigateToApply(trackingCode: String, listingId: String, userId: String)
    fun navigateToHomeWithError(point: SCListingScreenEntryPoint?)
    fun showChangeCountryDialog(newCountryCode: String, point: SCListingScreenEntryPoint?)
    fun close()
}

interface SingleJobDeepLinkResolverPresenter : BasePresenter2<SingleJobDeepLinkResolverView> {
    fun onDeepLinkReceived(data: Uri, initializeData: Uri?)
}
