/*
 * Builds FirstVisitActivity against its own StubBackend rather than OnlineBackendRule. Before each
 * test it stores the backend's base URL in the default shared preferences under "hostPref" and
 * gives the active network the internet capability. After each test it stops the backend and
 * resets Toothpick, so no scope outlives the test.
 */
package com.stepstone.feature.firstvisit

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import com.stepstone.feature.firstvisit.presentation.view.FirstVisitActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import resources.R
import stubbackend.StubBackend
import toothpick.Toothpick

/** J02: the first start's onboarding opens on its welcome page, which offers the way on to the search steps. */
@RunWith(RobolectricTestRunner::class)
class FirstVisitWelcomeTest {

    private val backend = StubBackend.start(0, StubBackend.defaultSeed())
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun online() {
        // commit writes synchronously, so the host is stored before any activity is built.
        app.getSharedPreferences("${app.packageName}_preferences", Context.MODE_PRIVATE)
            .edit().putString("hostPref", backend.baseUrl()).commit()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The capability is attached to the active network, so a connectivity check in the app
        // sees a connection to the internet.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @After
    fun stop() {
        backend.stop()
        Toothpick.reset()
    }

    @Test
    fun welcomePageShows() {
        val activity = Robolectric.buildActivity(FirstVisitActivity::class.java).setup().get()
        // Runs the work posted during setup before the button's visibility is checked.
        ShadowLooper.idleMainLooper()
        val findJob = activity.findViewById<TextView>(R.id.findJobButton)
        assertNotNull(findJob)
        assertEquals(View.VISIBLE, findJob.visibility)
    }
}
