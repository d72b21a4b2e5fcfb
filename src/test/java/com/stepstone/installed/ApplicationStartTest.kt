package com.stepstone.installed

import android.app.Activity
import app.features.FeatureFlag
import app.repository.PreferencesStore
import com.stepstone.base.core.bottomnavigation.presentation.view.BottomNavigationActivity
import com.stepstone.feature.firstvisit.presentation.view.FirstVisitActivity
import com.stepstone.feature.splash.presentation.view.SCSplashActivity
import injection.ScopedInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * J01/J02: the manifest's Application starts the app's DI, and the launcher (splash) routes a first
 * start to the first visit onboarding and, once onboarding is done, to the home screen.
 */
@RunWith(RobolectricTestRunner::class)
class ApplicationStartTest {

    @get:Rule
    val online = OnlineBackendRule()
    private val app get() = online.app

    @Test
    fun firstStartOpensFirstVisit() {
        assertTrue(app is HiltApplication)
        assertEquals(FirstVisitActivity::class.java.name, nextScreenAfterSplash())
    }

    @Test
    fun onboardedUserGoesHome() {
        ScopedInjector.get(PreferencesStore::class.java).setFeatureEnabled(FeatureFlag.SHOW_ONBOARDING, false)
        assertEquals(BottomNavigationActivity::class.java.name, nextScreenAfterSplash())
    }

    /** Runs the splash until it starts another screen (its use cases run on background threads). */
    private fun nextScreenAfterSplash(): String? {
        val splash: Activity = Robolectric.buildActivity(SCSplashActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            (shadowOf(splash).nextStartedActivity ?: shadowOf(app).nextStartedActivity)
                ?.let { return it.component?.className }
            Thread.sleep(50)
        }
        return null
    }
}
