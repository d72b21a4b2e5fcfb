/*
 * Each test sends an intent restricted to the app's package and checks that the platform resolves
 * it to the deep-link resolver activity. It then runs that activity and inspects the intent it
 * starts next. Campaign ids are read back through the use case that returns the latest unexpired
 * one, so storage is checked the way the app reads it.
 */
package com.stepstone.base.core.bottomnavigation.presentation.view

import android.content.Intent
import android.net.Uri
import com.stepstone.base.domain.interactor.GetLatestNotExpiredCidValueUseCase
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.waitFor
import injection.ScopedInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import resources.R

/** J04: links and actions from outside reach home through the deep-link resolver, as the manifest's filters send them; a link's campaign id is stored. */
@RunWith(RobolectricTestRunner::class)
class SCBottomNavigationDeepLinkResolverActivityTest {

    @get:Rule
    val online = OnlineBackendRule()

    /** Opens what Android opens for [intent] (it must be the resolver) and gives the intent that the resolver starts. */
    private fun open(intent: Intent): Intent {
        // Limiting the intent to the app's package keeps resolution to this app's manifest
        // filters.
        intent.setPackage(online.app.packageName)
        val target = online.app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        assertEquals(SCBottomNavigationDeepLinkResolverActivity::class.java.name, target)
        val resolver = Robolectric.buildActivity(SCBottomNavigationDeepLinkResolverActivity::class.java, intent.setClassName(online.app, target!!)).setup().get()
        // The first activity the resolver asked to start; the tests read its component, data and
        // extras.
        return shadowOf(resolver).nextStartedActivity
    }

    /**
     * An empty Maybe yields null, so null means that no unexpired campaign id is stored.
     */
    private fun storedCid(): String? = ScopedInjector.get(GetLatestNotExpiredCidValueUseCase::class.java).buildUseCaseMaybe(null).blockingGet()

    @Test
    fun homeLinkOpensHomeAndStoresItsCampaignId() {
        val home = open(Intent(Intent.ACTION_VIEW, Uri.parse("com.stepstone.installed://home?cid=spring24")))

        assertEquals(BottomNavigationActivity::class.java.name, home.component?.className)
        assertEquals(Uri.parse("com.stepstone.installed://home?cid=spring24"), home.data)
        assertEquals(true, waitFor { storedCid() != null })
        assertEquals("spring24", storedCid())
    }

    @Test
    fun linkWithoutCampaignIdStoresNone() {
        val home = open(Intent(Intent.ACTION_VIEW, Uri.parse("com.stepstone.installed://home?utm=mail")))

        assertEquals(BottomNavigationActivity::class.java.name, home.component?.className)
        // An absent value can't be waited for, so the looper runs for a fixed ten rounds of 20 ms
        // before the check that nothing was stored.
        repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertNull(storedCid())
    }

    @Test
    fun tabActionOpensHomeOnThatTab() {
        val intent = open(Intent("com.stepstone.base.ALERTS"))
        // The intent produced by the resolver is fed to the home activity, as the platform would
        // deliver it.
        val home = Robolectric.buildActivity(BottomNavigationActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        assertEquals(R.id.navigation_alerts, findNav(home.window.decorView)!!.selectedItemId)
    }
}
