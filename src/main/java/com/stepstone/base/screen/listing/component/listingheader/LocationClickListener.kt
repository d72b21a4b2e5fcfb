package com.stepstone.base.screen.listing.component.listingheader

/** Told when the location in a listing's header is tapped. */
interface LocationClickListener {

    fun onLocationClick()
}
