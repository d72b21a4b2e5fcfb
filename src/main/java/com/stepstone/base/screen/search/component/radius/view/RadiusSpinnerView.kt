/*
 * Shows the radius as a drop-down, with one entry per radius index. Position and index are the
 * same, so a selection goes straight to onIndexPicked.
 */
package com.stepstone.base.screen.search.component.radius.view

import android.app.Activity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

/** Radius control as a drop-down list of the configured radius values. */
class RadiusSpinnerView(activity: Activity) : SearchRadiusView(activity) {

    private val spinner = Spinner(activity).apply {
        adapter = ArrayAdapter(
            activity,
            android.R.layout.simple_spinner_dropdown_item,
            (0..presenter.getLastIndex()).map { labelOf(it) }
        )
    }

    init {
        addView(spinner, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        showIndex(presenter.getDefaultIndex())
        // Spinner also reports selections that showIndex makes; such a position equals
        // selectedIndex, and onIndexPicked ignores it.
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = onIndexPicked(position)

            // Nothing being selected leaves the current radius unchanged.
            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    override fun showIndex(index: Int) {
        spinner.setSelection(index)
    }
}
