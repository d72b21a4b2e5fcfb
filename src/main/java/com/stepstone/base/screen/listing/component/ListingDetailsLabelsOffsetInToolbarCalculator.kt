package com.stepstone.base.screen.listing.component

import android.view.View
import androidx.core.view.doOnLayout
import toothpick.InjectConstructor

/**
 * Where a job ad header's title and the line under it (location or description) sit on screen, so
 * the screen knows when they scroll under the toolbar. The positions are read once the views are
 * laid out; until then, and after reset, they are 0.
 */
@InjectConstructor
class ListingDetailsLabelsOffsetInToolbarCalculator {

    var titlePositionY: Int = 0
        private set

    var descriptionPositionY: Int = 0
        private set

    fun reset() {
        titlePositionY = 0
        descriptionPositionY = 0
    }

    fun updateViews(titleView: View, descriptionView: View? = null) {
        titleView.doOnLayout { titlePositionY = it.positionOnScreenY() }
        descriptionView?.doOnLayout { descriptionPositionY = it.positionOnScreenY() }
    }

    private fun View.positionOnScreenY(): Int = IntArray(2).also { getLocationOnScreen(it) }[1]
}
