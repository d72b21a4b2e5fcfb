package com.stepstone.base.screen.listing.component.listingheader

import com.stepstone.base.common.component.star.SaveClickListener

/** A listing header with a save (star) button. */
interface OfferHeaderView {

    fun setOnSaveClickListener(listener: SaveClickListener)

    /** Whether a tap flips the star at once, before the listener is told. */
    fun setSavedIconCheckable(isCheckable: Boolean)

    fun setSavedIconState(isSaved: Boolean)

    fun setSavedIconVisibility(isVisible: Boolean)
}
