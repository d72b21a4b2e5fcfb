/*
 * Builds the intent that opens the first-visit screen.
 */
package com.stepstone.installed.presentation

import android.content.Context
import android.content.Intent
import com.stepstone.feature.firstvisit.presentation.view.FirstVisitActivity
import navigation.FirstVisitIntentFactory
import app.models.BannerCampaign
import toothpick.InjectConstructor

@InjectConstructor
internal class FirstVisitIntentFactoryImpl : FirstVisitIntentFactory {
    override fun createFirstVisitIntent(context: Context, smartBannerType: BannerCampaign?) =
        Intent(context, FirstVisitActivity::class.java).also {
            // The "appEntranceSource" extra, holding the campaign's tracking value, is added only
            // when a banner campaign is given; with null the intent carries no extras.
            smartBannerType?.let { smartBannerType -> it.putExtra("appEntranceSource", smartBannerType.trackingValue) }
        }
}
