package com.stepstone.base.screen.listing.component

import android.view.View

/** A job ad component whose view a caller may adjust (padding, margins, colours). */
interface ViewModifiable {
    fun modify(modifier: (View) -> Unit)
}
