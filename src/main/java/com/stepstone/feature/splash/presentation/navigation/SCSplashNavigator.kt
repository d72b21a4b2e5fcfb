/*
 * Sends the splash activity either to the first-visit flow or to home. Before it builds the home
 * intent, the home route records a fixed search source. That intent carries the activity's
 * referrer, the optional banner campaign and the optional deep link string.
 */
package com.stepstone.feature.splash.presentation.navigation

import androidx.core.app.ActivityCompat
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.domain.searchtracking.SetSearchSourceUseCase
import navigation.FirstVisitIntentFactory
import navigation.HomeIntentFactory
import javax.inject.Singleton
import app.models.BannerCampaign
import toothpick.InjectConstructor
import scope.ActivityScope

@Singleton
@InjectConstructor
@ActivityScope
class SCSplashNavigator(
    private val activity: SCActivity,
    private val firstVisitIntentFactory: FirstVisitIntentFactory,
    private val homeIntentFactory: HomeIntentFactory,
    private val setSearchSourceUseCase: SetSearchSourceUseCase
) {

    /**
     * A null banner campaign is passed through to the intent factory as is.
     */
    fun openFirstVisit(bannerData: BannerCampaign?) {
        val intent = firstVisitIntentFactory.createFirstVisitIntent(activity, bannerData)
        activity.startActivityAndFinish(intent)
    }

    fun openHome(bannerData: BannerCampaign?, deepLinkUri: String?) {
        startHomeWithSearch(bannerData, deepLinkUri)
    }

    private fun startHomeWithSearch(bannerData: BannerCampaign?, deepLinkUri: String?) {
        // This runs before the intent is built and started, so the source is already recorded when
        // home starts.
        setSearchSourceUseCase.execute("MobileAppRecentSearches")
        // ActivityCompat.getReferrer can return null, and that value is passed on unchanged.
        val intent = homeIntentFactory.createHomeIntentWithReferrer(activity, ActivityCompat.getReferrer(activity), bannerData, deepLinkUri)
        activity.startActivityAndFinish(intent)
    }
}
