package com.stepstone.feature.listingscreen.navigator

import android.content.Intent
import com.stepstone.base.common.activity.SCActivity
import resources.R
import toothpick.InjectConstructor

/** Opens the system share sheet for a job ad: the message, followed by the ad's address when it has one. */
@InjectConstructor
class SCListingShareNavigator(private val activity: SCActivity) {

    fun share(url: String?, message: String) {
        val text = listOfNotNull(message.takeIf { it.isNotEmpty() }, url).joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.listing_toolbar_menu_share)))
    }
}
