/*
 * Lets listing screens reach their host without knowing its class: they read the hosting activity
 * and search type, report listing info and selected listings back, and start activities for a
 * result through it, with or without an options bundle.
 */
package com.stepstone.feature.myjobs.presentation.view.screenconfiguration

import android.content.Intent
import android.os.Bundle
import app.models.Listing
import app.models.ListingInfo
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.db.SearchType

/** What a screen configuration offers the listing screens it opens. */
interface ScreenConfigurationCallbacks {
    fun screenActivity(): SCActivity
    fun searchType(): SearchType
    fun onListingInfo(info: ListingInfo)
    fun onListingSelected(listing: Listing)
    fun startActivityForResult(intent: Intent, requestCode: Int)
    fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?)
}
