/*
 * Lists the callbacks the presenter uses to drive the listing screen: dialogs, errors, the details
 * fragment, sharing and resetting new offer counts.
 */
package com.stepstone.feature.listingscreen.presentation.listing

import mvp.BaseView

interface ListingView : BaseView {
    fun showChangeCountryDialog(country: String)
    fun showGenericError()
    fun showListingFragment(listingServerId: String)
    fun shareListing(url: String?, message: String)
    fun resetNewOffersCount()
}
