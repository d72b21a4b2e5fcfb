package com.stepstone.base.screen.listing.component.listingheader

import android.app.Activity
import android.os.Bundle
import com.stepstone.base.screen.listing.component.ViewModifiable
import headermodel.JobOfferHeaderModel

/** A job ad header view: shows one offer as its configuration says. */
interface ListingHeaderComponent : ViewModifiable {

    fun bind(listing: JobOfferHeaderModel, componentConfiguration: ListingHeaderConfiguration)

    /** The activity hosting the header (its context). */
    fun getActivity(): Activity

    /** At most [lineLimit] lines in each of the header's texts. */
    fun setTextPropertiesLineLimit(lineLimit: Int)

    /**
     * Where the title (and the line under it) sit on screen and the header's height, under the keys
     * "titlePositionY", "descriptionPositionY" and "offerHeaderComponentHeight".
     */
    fun getHeaderImportantViewsPositionsOnScreen(): Bundle
}
