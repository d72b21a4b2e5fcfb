package navigation

import android.content.Context
import android.content.Intent
import app.models.BannerCampaign

/** The intent of the first-visit (onboarding) flow. */
interface FirstVisitIntentFactory {
    fun createFirstVisitIntent(context: Context, smartBannerType: BannerCampaign?): Intent
}
