/*
 * Inflates one clickable text row per contact section, for the caller to add.
 */
package com.stepstone.base.core.singlelisting.presentation.view.displaystategy

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import resources.R

/** Inflates the rows a job ad adds at run time. */
class ListingViewFactory(private val layoutInflater: LayoutInflater) {

    fun createSectionRow(parent: ViewGroup, text: CharSequence, onClick: () -> Unit): TextView =
        (layoutInflater.inflate(R.layout.listing_section_row, parent, false) as TextView).apply {
            this.text = text
            setOnClickListener { onClick() }
        }
}
