/*
 * Shows the splash screen in a full-screen window with the system bars hidden. On create it gives
 * the presenter the intent's data, whether the task was brought to front, and whether the action
 * is VIEW, then animates the logo in. The presenter then calls back to set the theme, show a
 * greeting, navigate to home or first visit, or close. The options menu is never shown.
 */
package com.stepstone.feature.splash.presentation.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.ViewGroup
import android.view.animation.AnticipateInterpolator
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.models.BannerCampaign
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.core.ui.utils.extensions.bindView
import com.stepstone.base.util.experiment.upgradedlookandfeel.UpgradeLookAndFeelExperiment
import com.stepstone.feature.splash.presentation.navigation.SCSplashNavigator
import com.stepstone.feature.splash.presentation.contract.SplashPresenter
import com.stepstone.feature.splash.presentation.contract.SplashView
import splash.R
import theme.AppTheme
import toothpick.ktp.delegate.EagerDelegateProvider

internal class SCSplashActivity : SCActivity(), SplashView {
    
    private val presenter: SplashPresenter by EagerDelegateProvider(SplashPresenter::class.java)
    private val navigator: SCSplashNavigator by EagerDelegateProvider(SCSplashNavigator::class.java)
    private val upgradeLookAndFeelExperiment: UpgradeLookAndFeelExperiment by EagerDelegateProvider(UpgradeLookAndFeelExperiment::class.java)

    private val greetingView: TextView by bindView(R.id.st_tv_greetings)
    private val splashContainer: ViewGroup by bindView(R.id.sc_activity_splash_container)
    /**
     * Gives the presenter a non-null Uri even when the intent has no data.
     */
    private val intentDataOrEmpty get() = intent.data ?: Uri.EMPTY
    /**
     * False when the intent or its action is null; passed to the presenter as
     * `wasOpenedExternally`.
     */
    private val isViewAction get() = intent?.action.equals(Intent.ACTION_VIEW)
    // True unless the activity was brought to front from an existing task
    private val isNotBroughtToFront get() = (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) == 0
    /**
     * Read once; null if the extra is missing or not a String, and forwarded to the home
     * navigation.
     */
    private val appEntranceSource by lazy { intent?.extras?.get("appEntranceSource") as? String }

    private fun configureWindow() {
        WindowInsetsControllerCompat(window, window.decorView).apply {
            // The bars stay hidden and reappear only temporarily on a swipe.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    /**
     * The presenter calls this before navigating, so the next screen gets the theme chosen by the
     * experiment flag.
     */
    override fun updateTheme() {
        if (upgradeLookAndFeelExperiment.isEnabled()) {
            themeSwitcher.applyTheme(AppTheme.STEPSTONE_REBRANDED.themeKey)
        } else {
            themeSwitcher.applyTheme("irishjobs")
        }
    }

    override fun setGreeting(message: String) {
        // The greeting animation starts 500 ms after the call, and the text is set right away.
        animateGreetingIn()
        greetingView.text = message
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Applied before the layout is inflated.
        applyOrientationPolicy()
        setContentView(R.layout.sc_activity_splash)
        configureWindow()
        presenter.attachView(this)
        // `isNotBroughtToFront` fills `wasOpenFromHomeScreen`. A VIEW intent that brings an
        // existing task to front therefore counts as not opened from the home screen, so its link
        // must be one the presenter can handle, or the activity closes.
        presenter.handleIntent(intentDataOrEmpty,isNotBroughtToFront,isViewAction)
        animateLogoIn()
    }

    override fun onDestroy() {
        // Detached before the base class tears down, which disposes the presenter's running use
        // cases.
        presenter.detachView()
        super.onDestroy()
    }

    private fun animateLogoIn() {
        // Delays the container animation by 1000 ms.
        animationUtil.animate(SPLASH_START_DELAY_TIME, AnticipateInterpolator(), splashContainer)
    }

    private fun animateGreetingIn() {
        animationUtil.animate(SPLASH_BETWEEN_HIDES_DELAY_TIME, AnticipateInterpolator(), greetingView)
    }

    override fun navigateToHome(bannerCampaign: BannerCampaign?) {
        navigator.openHome(bannerCampaign, appEntranceSource)
    }

    override fun configureActionBar(actionBar: ActionBar?) {
        actionBar?.hide()
    }

    override fun navigateToFirstVisit(bannerCampaign: BannerCampaign?) {
        navigator.openFirstVisit(bannerCampaign)
    }

    override fun close() = finish()

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Disabling group 0 and returning false keeps the options menu from being displayed.
        menu.setGroupEnabled(0, false)
        return false
    }

    companion object {
        private const val SPLASH_START_DELAY_TIME = 1000L
        private const val SPLASH_BETWEEN_HIDES_DELAY_TIME = 500L
    }
}
