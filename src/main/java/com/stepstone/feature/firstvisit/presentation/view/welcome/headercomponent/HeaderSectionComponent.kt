package com.stepstone.feature.firstvisit.presentation.view.welcome.headercomponent

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import java.text.NumberFormat

/**
 * Header of the onboarding screens that shows the number of listings found; subclasses lay the
 * number out in their own way.
 */
abstract class HeaderSectionComponent(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    abstract fun bind(position: Int)

    fun setListingCount(count: Int) = bind(count)

    /**
     * The count as the header shows it, grouped by the user's locale ("12,345").
     */
    protected fun getHeaderText(position: Int): String = NumberFormat.getIntegerInstance().format(position)
}
