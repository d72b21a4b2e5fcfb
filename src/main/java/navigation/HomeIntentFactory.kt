/*
 * Declares the builders of home-screen intents; each returns a non-null Intent, even where the
 * context it takes may be null.
 */
package navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.models.BannerCampaign

/** Intents that open the home screen (bottom navigation), on a given tab or with extras. */
interface HomeIntentFactory {
    fun createHomeIntent(context: Context?): Intent
    /**
     * The referrer, banner type and entry source may each be null.
     */
    fun createHomeIntentWithReferrer(context: Context?, referrer: Uri?, smartBannerType: BannerCampaign?, entrySource: String?): Intent
    /**
     * Needs no context, unlike most builders here; entrySource may be null, while
     * createProfileIntent and createNotificationIntent require one.
     */
    fun createMyJobsIntent(entrySource: String?): Intent
    fun createDiscoverIntent(context: Context?): Intent
    fun createProfileIntent(entrySource: String): Intent
    fun createBundledAlertsIntent(context: Context?): Intent
    fun createAlertsIntent(context: Context?): Intent
    fun createOcaApplyIntent(context: Context?): Intent
    fun createProfileScreenIntent(context: Context): Intent
    fun create3dTouchIntent(context: Context): Intent
    fun createMyJobsScreenIntent(context: Context): Intent
    fun createNotificationIntent(entrySource: String): Intent
}
