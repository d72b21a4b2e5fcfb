package com.stepstone.base.common.component.star

/** Told when a save (star) button is tapped; location names where the tap happened. */
interface SaveClickListener {
    fun onSaveClick(location: String)
}
