/*
 * Tests SCCreateAccountActivity by building it from the intent its IntentHelper makes and checking
 * the URL its WebView loaded. It then takes the JavaScript bridge object the activity registered
 * and calls it directly, the way the page would. After each message, the test checks whether the
 * activity is finishing.
 */
package com.stepstone.feature.login.presentation.webview

import android.app.Activity
import bridge.BaseNativeBridge
import com.stepstone.installed.OnlineBackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** J39: the create-account page opens its address and closes with success only on the page's success message. */
@RunWith(RobolectricTestRunner::class)
class SCCreateAccountActivityTest {

    @get:Rule
    val online = OnlineBackendRule()

    @Test
    fun pageClosesWithSuccessOnlyOnItsSuccessMessage() {
        val url = online.backend.baseUrl() + "create-account"
        val screen = Robolectric.buildActivity(
            SCCreateAccountActivity::class.java,
            SCCreateAccountActivity.IntentHelper.createIntent(online.app, url, "Create account")
        ).setup().get()
        assertEquals(url, shadowOf(screen.webView).lastLoadedUrl)
        // The bridge is fetched under the name the activity registered it with. The cast fails if
        // another type is registered there.
        val bridge = shadowOf(screen.webView).getJavascriptInterface("PLNativeBridge_AndroidWebAppInterfaceDefault") as BaseNativeBridge

        bridge.handleOneWayTextMessage("plNativeBridgeCreateAccountStarted")
        // Any work the message posted to the main thread runs before the check.
        ShadowLooper.idleMainLooper()
        // A start message alone must leave the page open.
        assertFalse(screen.isFinishing)

        bridge.handleOneWayTextMessage("plNativeBridgeCreateAccountSuccess", "{}")
        ShadowLooper.idleMainLooper()
        assertTrue(screen.isFinishing)
        // The success message closes the page with RESULT_OK, the result its caller reads.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
