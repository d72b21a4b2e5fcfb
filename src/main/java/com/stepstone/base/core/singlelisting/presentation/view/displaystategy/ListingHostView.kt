/*
 * Looks up each view of the job ad screen once, when the holder is built from its root.
 */
package com.stepstone.base.core.singlelisting.presentation.view.displaystategy

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import com.stepstone.base.common.component.star.SaveButton
import resources.R

/** The views of a job ad screen (fragment_listing) that a display strategy fills. */
class ListingHostView(val root: ViewGroup) {
    /**
     * Every id must be under root: a null from findViewById goes into a non-null property and
     * throws NullPointerException at construction.
     */
    val title: TextView = root.findViewById(R.id.listing_title)
    val companyName: TextView = root.findViewById(R.id.listing_company_name)
    val location: TextView = root.findViewById(R.id.listing_location)
    val saveButton: SaveButton = root.findViewById(R.id.listing_save_button)
    val salary: TextView = root.findViewById(R.id.predicted_salary)
    val sections: LinearLayout = root.findViewById(R.id.listing_sections)
    /**
     * The display strategies built on this holder all share this one web view.
     */
    val webView: WebView = root.findViewById(R.id.listing_web_view)
    val progress: View = root.findViewById(R.id.listing_progress)
    val error: View = root.findViewById(R.id.listing_error)
    val applyNow: View = root.findViewById(R.id.sc_listing_fragment_bottom_sheet_view)
}
