package com.stepstone.feature.listingscreen.presentation.listing.screenconfiguration

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import screenconfig.ListingActivityScreenConfiguration
import toothpick.InjectConstructor

/** Builds the toolbar configuration of a job ad screen; the screen hears its menu clicks. */
@InjectConstructor
class ListingActivityScreenConfigurationFactory {

    fun <T> create(activity: T): ListingActivityScreenConfiguration
        where T : AppCompatActivity, T : MenuItem.OnMenuItemClickListener =
        ListingActivityScreenConfiguration(activity, activity)
}
