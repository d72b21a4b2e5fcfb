package com.stepstone.installed

import android.app.Service
import android.content.Context
import android.os.IBinder
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.models.Listing
import com.stepstone.base.common.entrypoint.SCApplyData
import com.stepstone.base.common.entrypoint.SCApplyTypeDetails
import com.stepstone.base.common.entrypoint.SCNativeApplyTypeDetails
import com.stepstone.base.service.SCFavouritesService
import com.stepstone.feature.apply.presentation.bottomsheet.view.ApplyActivity
import com.stepstone.feature.login.domain.interactor.SCLogUserInWithPasswordUseCase
import injection.ScopedInjector
import java.net.HttpURLConnection
import java.net.URL
import model.LoginTypeParamsModel
import navigation.ApplyNowIntentFactory
import org.json.JSONObject
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import start.Phone
import stubbackend.StubBackend
import toothpick.Toothpick

/**
 * The manifest's app, online, with its host setting pointed at a stub backend on a free local port.
 * The app's root scope is static: each test's Application installs its modules afresh.
 */
class OnlineBackendRule : ExternalResource() {

    val app = RuntimeEnvironment.getApplication()
    lateinit var backend: StubBackend

    /** The binders of the manifest's services, which answer the app's bindings as on a phone. */
    private lateinit var services: Map<Class<out Service>, IBinder?>

    override fun before() {
        backend = StubBackend.start(0, StubBackend.defaultSeed())
        app.getSharedPreferences("${app.packageName}_preferences", Context.MODE_PRIVATE)
            .edit().putString("hostPref", backend.baseUrl()).commit()
        Phone.connect(app)
        services = Phone.bindServices(app)
    }

    /** The favourites service's binder, the one that the app's bindings get. */
    fun favouritesService() = services[SCFavouritesService::class.java] as SCFavouritesService.FavouritesBinder

    /** Registers a user at the backend and logs them in through the app's password login; gives the user the app got. */
    fun logIn(email: String = "ben@example.com", firstName: String = "Ben", lastName: String = "Berg"): String {
        request("POST", "users/register", """{"email":"$email","password":"secret1","firstName":"$firstName","lastName":"$lastName"}""")
        return ScopedInjector.get(SCLogUserInWithPasswordUseCase::class.java)
            .buildUseCaseObservable(LoginTypeParamsModel(email, "secret1", "login")).blockingGet().toString()
    }

    /** Opens the apply sheet for [details] through the app's apply intent, as a job ad's apply button does. */
    fun openApplySheet(details: SCApplyTypeDetails): ApplyActivity =
        Robolectric.buildActivity(ApplyActivity::class.java, ScopedInjector.get(ApplyNowIntentFactory::class.java).createApplyIntent(app, details, false))
            .setup().get()

    /** Sends [body] (JSON) to the stub backend, signed in with [token] where given; gives its JSON answer, or null unless it answers 200. */
    fun request(method: String, path: String, body: String? = null, token: String? = null): JSONObject? =
        (URL(backend.baseUrl() + path).openConnection() as HttpURLConnection).run {
            requestMethod = method
            token?.let { setRequestProperty("Authorization", "Bearer $it") }
            body?.let {
                doOutput = true
                setRequestProperty("Content-Type", "application/json")
                outputStream.use { out -> out.write(it.toByteArray()) }
            }
            if (responseCode == 200) JSONObject(inputStream.bufferedReader().readText()) else null
        }

    override fun after() {
        backend.stop()
        Toothpick.reset()
        // The local broadcast manager is a static singleton: drop it so that the next test's app doesn't reach this test's receivers.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }
}

/** The apply type details of [listing] as a job with native apply. */
fun nativeApply(listing: Listing) = SCNativeApplyTypeDetails(SCApplyData(listing.serverId, SCApplyData.Job(null, null)).also { it.listing = listing })

/** The texts that a screen shows: those of its visible text views, in layout order. */
fun shownTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    view is TextView -> listOf(view.text.toString())
    else -> emptyList()
}

/** Runs the main looper (use cases answer from background threads) until [condition] holds or 10 s pass; gives [condition]. */
fun waitFor(condition: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(50)
    }
    return condition()
}
