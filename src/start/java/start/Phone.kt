package start

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.IBinder
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.Scope
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * What Android does for the app on a phone with Google Play services, which Robolectric leaves out.
 * The start and the tests use it alike.
 */
object Phone {

    /**
     * Each service that the manifest declares answers the app's bindings with its own binder, as
     * Android binds them (Robolectric hands bound clients no binder unless told which service
     * answers). Gives the binders by service class.
     */
    fun bindServices(app: Application): Map<Class<out Service>, IBinder?> =
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES).services.orEmpty().associate { info ->
            val type = Class.forName(info.name).asSubclass(Service::class.java)
            val intent = Intent(app, type)
            val binder = Robolectric.buildService(type, intent).create().get().onBind(intent)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, type), binder)
            type to binder
        }

    /**
     * The phone's and its user's answer to a screen outside the app that the app opens for a result, as the result
     * code and data that go back to the app, or null where the phone has no such screen. Google's sign-in screen
     * (play-services-auth's `SignInHubActivity`, which hands over to Play services) is answered as the user picking
     * [googleAccount] (an e-mail), with the id token that the backend checks ("google:" and the e-mail); no account:
     * the user cancels it.
     */
    fun answer(intent: Intent, googleAccount: String? = null): Pair<Int, Intent?>? = when {
        intent.component?.className == "com.google.android.gms.auth.api.signin.internal.SignInHubActivity" -> googleAccount?.let {
            val name = it.substringBefore('@').replaceFirstChar(Char::uppercaseChar)
            val account = GoogleSignInAccount.zaa(it, "google:$it", it, name, name, null, null, 4_000_000_000L, it, emptySet<Scope>())
            Activity.RESULT_OK to Intent().putExtra("googleSignInAccount", account)
        } ?: (Activity.RESULT_CANCELED to null)
        else -> null
    }

    /** The device is online over Wi-Fi (Robolectric's default network has no capabilities). */
    fun connect(app: Application) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * Google Play services are installed and up to date, as on a phone that has them; a test or
     * the start takes it with `@Config(shadows = [Phone.PlayServicesPresent::class])`.
     */
    @Implements(GoogleApiAvailability::class)
    class PlayServicesPresent {
        @Implementation
        fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS

        @Implementation
        fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int = ConnectionResult.SUCCESS
    }
}
