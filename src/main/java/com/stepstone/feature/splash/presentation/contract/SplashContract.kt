package com.stepstone.feature.splash.presentation.contract

import android.net.Uri
import app.models.BannerCampaign
import mvp.BasePresenter2
import mvp.BaseView

/** The launcher screen: greets the user, then opens first visit or home. */
interface SplashView : BaseView {
    fun setGreeting(message: String)
    fun updateTheme()
    fun navigateToHome(bannerCampaign: BannerCampaign?)
    fun navigateToFirstVisit(bannerCampaign: BannerCampaign?)
    fun close()
}

interface SplashPresenter : BasePresenter2<SplashView> {
    /**
     * [data] is the launch intent's data (Uri.EMPTY without), [wasOpenFromHomeScreen] is false
     * when the task was only brought to front, [wasOpenedExternally] is true for a VIEW intent.
     */
    fun handleIntent(data: Uri, wasOpenFromHomeScreen: Boolean, wasOpenedExternally: Boolean)
}
