/*
 * Turns the outcomes of resolving a single-job deep link into screen changes for the hosting
 * activity: a country confirmation dialog, home with an error message, a listing stacked above
 * home, or the one-click apply confirmation. The dialog is shown on top of the current activity.
 * The other routes hand off through startActivityAndFinish or finishAffinity.
 */
package com.stepstone.feature.splash.presentation.navigation

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import android.net.Uri
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint
import navigation.ApplyNowIntentFactory
import navigation.DiscoverNavigationHandler
import navigation.HomeIntentFactory
import javax.inject.Singleton
import app.drawable2.Strings
import com.stepstone.base.core.bottomnavigation.tabs.SettingsFragmentProvider
import app.models.Listing
import toothpick.InjectConstructor
import scope.ActivityScope

@Singleton
@InjectConstructor
@ActivityScope
class SCSingleJobDeepLinkResolverNavigator(
    private val activity: SCActivity,
    private val listingIntentFactory: DiscoverNavigationHandler,
    private val applyIntentFactory: ApplyNowIntentFactory,
    private val settingsFragmentProvider: SettingsFragmentProvider,
    private val homeIntentFactory: HomeIntentFactory
) {
    /**
     * The prepared intent and entry point go into the confirmation fragment unchanged, and it is
     * shown on this activity's fragment manager.
     */
    fun showSettingsDialog(newCountryCode: String, intent: Intent, point: SCListingScreenEntryPoint?) {
        settingsFragmentProvider.createCountryConfirmationFragment(newCountryCode, intent, point)
            .show(activity.supportFragmentManager, "")
    }

    fun openHomeWithListingError(point: SCListingScreenEntryPoint?) {
        // The message travels as an extra on the home intent, so the home screen must read the
        // "errorMessage" key to show it.
        val errorMessage = Strings.listing_not_available_message

        // A null entry point puts a null "appEntranceSource" extra rather than leaving the key
        // out.
        activity.startActivityAndFinish(
            homeIntentFactory.createHomeIntent(activity)
                .putExtra("errorMessage", errorMessage)
                .putExtra("appEntranceSource", point?.screenName)
        )
    }

    fun openListingFromDeepLink(point: SCListingScreenEntryPoint?, listing: Listing, deepLinkUrl: Uri) {
        val intent = listingIntentFactory.createListingIntent(listing, deepLinkUrl, point)

        // Home is added before the listing so that pressing back from the listing lands on home
        // rather than leaving the app.
        val stack = TaskStackBuilder.create(activity)
        stack.addNextIntent(homeIntentFactory.createHomeIntent(activity))
        stack.addNextIntent(intent)
        // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier pending intent with the same
        // identity before this one is built. FLAG_IMMUTABLE is required for pending intents on
        // newer Android versions.
        stack.getPendingIntent(0, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE).send()

        // The new stack is started first, and only then are this activity and those below it in
        // the task with the same affinity closed.
        activity.finishAffinity()
    }

    fun openApplyScreen(trackingCode: String, listingId: String, userId: String) {
        val intent = applyIntentFactory.createOneClickApplyConfirmationIntent(activity, trackingCode, listingId, userId)
        activity.startActivityAndFinish(intent)
    }
}
