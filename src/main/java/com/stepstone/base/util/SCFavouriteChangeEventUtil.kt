/*
 * Builds the favourite-changed broadcast and the filter that matches it. Both use the same action
 * string, so a receiver registered with createIntentFilter gets every intent that
 * createFavouriteChangedIntent builds.
 */
package com.stepstone.base.util

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import toothpick.InjectConstructor

/**
 * The local broadcast sent when a job was saved, and the filter that receives it.
 */
@InjectConstructor
class SCFavouriteChangeEventUtil {

    fun createIntentFilter(): IntentFilter = IntentFilter(ACTION_FAVOURITE_CHANGED)

    /**
     * setPackage limits delivery to this app's package. A null serverId becomes an empty array, so
     * receivers always find the server-ids extra.
     */
    fun createFavouriteChangedIntent(serverId: String?, listingId: Long, context: Context): Intent =
        Intent(ACTION_FAVOURITE_CHANGED)
            .setPackage(context.packageName)
            .putExtra(EXTRA_LISTINGS_SERVER_IDS, serverId?.let { arrayOf(it) } ?: emptyArray())
            .putExtra(EXTRA_LISTING_ID, listingId)

    private companion object {
        const val ACTION_FAVOURITE_CHANGED = "com.stepstone.base.FAVOURITE_CHANGED_EVENT"
        const val EXTRA_LISTINGS_SERVER_IDS = "listingsServerIds"
        const val EXTRA_LISTING_ID = "listingId"
    }
}
