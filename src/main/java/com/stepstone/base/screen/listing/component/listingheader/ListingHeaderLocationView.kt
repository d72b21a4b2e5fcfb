package com.stepstone.base.screen.listing.component.listingheader

/** A listing header that shows a tappable location. */
interface ListingHeaderLocationView {

    fun setOnLocationClickListener(locationOnClickListener: LocationClickListener)
}
