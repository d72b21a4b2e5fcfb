/*
 * Builds intents that open the bottom-navigation home activity and may select a tab or record how
 * the app was entered. Every method starts from createHomeIntent, which targets that activity with
 * CLEAR_TOP and SINGLE_TOP, so an existing instance is brought forward instead of a new one being
 * stacked. The other methods then set an action string naming the tab and, where known, an
 * "appEntranceSource" extra.
 */
package com.stepstone.installed.presentation

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.stepstone.base.core.bottomnavigation.presentation.view.BottomNavigationActivity
import navigation.HomeIntentFactory
import javax.inject.Inject
import app.models.BannerCampaign

internal class SCHomeIntentFactoryImpl @Inject constructor(
    private val application: Application
) : HomeIntentFactory {

    /**
     * Uses the given context when it is not null and falls back to the application context
     * otherwise; the flags are the same in both branches.
     */
    override fun createHomeIntent(context: Context?) =
        context?.let { Intent(it, BottomNavigationActivity::class.java).also { it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP) } }
            ?: Intent(application, BottomNavigationActivity::class.java).also { it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP) }

    override fun createHomeIntentWithReferrer(
        context: Context?,
        referrer: Uri?,
        smartBannerType: BannerCampaign?,
        entrySource: String?
    ) =
        createHomeIntent(context).apply {
            putExtra(Intent.EXTRA_REFERRER, referrer)
            // A banner campaign wins over entrySource, because the elvis chain reaches entrySource
            // only when smartBannerType is null. With both null, no entrance source is set. The
            // referrer extra is always put, even when it is null.
            smartBannerType?.let { smartBannerType -> putExtra("appEntranceSource", smartBannerType.trackingValue) }
                ?: entrySource?.let { entrySource -> putExtra("appEntranceSource", entrySource) }
        }

    override fun createMyJobsIntent(entrySource: String?) = createHomeIntent(application).apply {
        putExtra("appEntranceSource", entrySource)
        action = "com.stepstone.base.MY_JOBS"
    }

    override fun createDiscoverIntent(context: Context?) = createHomeIntent(context).apply {
        action = "com.stepstone.base.DISCOVER"
    }

    override fun createProfileIntent(entrySource: String) = createHomeIntent(application).apply {
        putExtra("appEntranceSource", entrySource)
        action = "com.stepstone.base.PROFILE"
    }

    /**
     * Builds on createAlertsIntent, so the intent gets the alerts action and then a fixed entrance
     * source.
     */
    override fun createBundledAlertsIntent(context: Context?) = createAlertsIntent(context).apply {
        putExtra("appEntranceSource", "bundled_notifications_job_alerts")
    }

    override fun createAlertsIntent(context: Context?) = createHomeIntent(context).apply {
        action = "com.stepstone.base.ALERTS"
    }

    override fun createOcaApplyIntent(context: Context?) = createHomeIntent(context).apply {
        putExtra("appEntranceSource", "oca_deeplink_apply")
    }

    override fun createProfileScreenIntent(context: Context) = createHomeIntent(context).apply {
        action = "com.stepstone.base.PROFILE"
    }

    /**
     * Same as the my-jobs screen intent, plus the fixed "3dtouch_menu" entrance source.
     */
    override fun create3dTouchIntent(context: Context) = createMyJobsScreenIntent(context).apply {
        putExtra("appEntranceSource", "3dtouch_menu")
    }

    override fun createMyJobsScreenIntent(context: Context) = createHomeIntent(context).apply {
        action = "com.stepstone.base.MY_JOBS"
    }

    /**
     * Home from a local notification: the application context and the notification's entrance
     * source.
     */
    override fun createNotificationIntent(entrySource: String) = createHomeIntent(application).apply {
        putExtra("appEntranceSource", entrySource)
    }
}
