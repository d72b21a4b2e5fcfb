package app.listing.location

import com.stepstone.base.screen.listing.component.listingheader.ListingHeaderLocationView
import com.stepstone.base.screen.listing.component.listingheader.LocationClickListener

/**
 * Passes the listener to the header view's setOnLocationClickListener. This class keeps no
 * reference of its own.
 */
internal class LocationClickListenerSetter(private val listingLocationComponent: ListingHeaderLocationView) {
    fun setLocationClickListener(locationOnClickListener: LocationClickListener) {
        listingLocationComponent.setOnLocationClickListener(locationOnClickListener)
    }
}
