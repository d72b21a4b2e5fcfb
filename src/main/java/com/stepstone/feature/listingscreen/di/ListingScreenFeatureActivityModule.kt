/*
 * Toothpick module for the listing activity scope; it binds the ListingPresenter interface to
 * ListingPresenterImpl, so injecting the interface builds the implementation.
 */
package com.stepstone.feature.listingscreen.di

import com.stepstone.feature.listingscreen.presentation.listing.ListingPresenter
import com.stepstone.feature.listingscreen.presentation.listing.ListingPresenterImpl
import toothpick.config.Module

/** Bindings of the job ad screen's activity scope. */
class ListingScreenFeatureActivityModule : Module() {
    init {
        bind(ListingPresenter::class.java).to(ListingPresenterImpl::class.java)
    }
}
