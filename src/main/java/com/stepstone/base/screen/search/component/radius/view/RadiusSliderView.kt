/*
 * Shows the radius as a slider with one step per radius index. Its labels come from labelOf, and
 * only moves made by the user are reported to the parent class.
 */
package com.stepstone.base.screen.search.component.radius.view

import android.app.Activity
import com.google.android.material.slider.Slider

/** Radius control as a slider with one step per configured radius. */
class RadiusSliderView(activity: Activity) : SearchRadiusView(activity) {

    private val slider = Slider(activity).apply {
        valueFrom = 0f
        // Slider needs valueTo to be greater than valueFrom, so a single radius (last index 0)
        // still gets range 0..1, and the slider is then disabled below.
        valueTo = presenter.getLastIndex().coerceAtLeast(1).toFloat()
        stepSize = 1f
        setLabelFormatter { labelOf(it.toInt()) }
        isEnabled = presenter.getLastIndex() > 0
    }

    init {
        addView(slider, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        showIndex(presenter.getDefaultIndex())
        // Programmatic changes from showIndex or setRadius have fromUser false and are not
        // reported back as picks.
        slider.addOnChangeListener { _, value, fromUser -> if (fromUser) onIndexPicked(value.toInt()) }
    }

    override fun showIndex(index: Int) {
        slider.value = index.toFloat()
    }
}
