package start

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.Scope
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.util.Base64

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
     * code and data that go back to the app, or null where the phone has no such screen:
     * - Android's permission dialog: the user allows what the app asks, and the permissions are granted;
     * - Google's sign-in screen (play-services-auth's `SignInHubActivity`, which hands over to Play services): the user
     *   picks [googleAccount] (an e-mail, named after its local part), with the id token that the backend checks; no
     *   account: the user cancels it;
     * - the system's file picker: the user picks [file]; no file: the user cancels it.
     */
    fun answer(intent: Intent, googleAccount: String? = null, file: File? = null): Pair<Int, Intent?>? = when {
        intent.action == "android.content.pm.action.REQUEST_PERMISSIONS" -> {
            val asked = intent.getStringArrayExtra(PERMISSION_NAMES).orEmpty()
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked)
            Activity.RESULT_OK to Intent().putExtra(PERMISSION_NAMES, asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.size) { PackageManager.PERMISSION_GRANTED })
        }
        intent.component?.className == "com.google.android.gms.auth.api.signin.internal.SignInHubActivity" -> googleAccount?.let {
            val name = it.substringBefore('@').replaceFirstChar(Char::uppercaseChar)
            val account = GoogleSignInAccount.zaa(it, idToken(it, name), it, name, name, null, null, 4_000_000_000L, it, emptySet<Scope>())
            Activity.RESULT_OK to Intent().putExtra("googleSignInAccount", account)
        } ?: (Activity.RESULT_CANCELED to null)
        intent.action == Intent.ACTION_GET_CONTENT -> file?.let { Activity.RESULT_OK to Intent().setData(Uri.fromFile(it)) } ?: (Activity.RESULT_CANCELED to null)
        else -> null
    }

    /** Google's id token for the account: a JWT whose claims carry its e-mail and name (unsigned: the stub backend reads the claims). */
    private fun idToken(email: String, name: String): String {
        val encode = { json: JSONObject -> Base64.getUrlEncoder().withoutPadding().encodeToString(json.toString().toByteArray()) }
        val claims = JSONObject().put("iss", "https://accounts.google.com").put("email", email).put("name", name).put("given_name", name)
        return encode(JSONObject().put("alg", "none").put("typ", "JWT")) + "." + encode(claims) + "."
    }

    private const val PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"

    /** The mails that the phone's mail app shows: each sign-in link with the e-mail it went to (the start gives the stub's). */
    var mails: () -> Map<String, String> = { emptyMap() }

    /** The up intents of the app's screens (Activity.navigateUpTo), for the start or a test to carry out as Android does. */
    val upIntents = ArrayDeque<Intent>()

    /** Android's side of Activity.navigateUpTo, which Robolectric drops: the up intent is kept in [upIntents] (robolectric.properties). */
    @Implements(className = "android.app.ActivityClient", isInAndroidSdk = false)
    class NavigateUp {
        @Implementation
        protected fun navigateUpTo(token: IBinder, upIntent: Intent, resolvedType: String?, resultCode: Int, resultData: Intent?): Boolean =
            upIntents.add(upIntent)
    }

    /**
     * A phone's apps are installed: a mail app and the system's share sheet take e-mail (mailto:) and share intents,
     * and the mail app's inbox ([MailApp]) opens for the phone's e-mail app; a maps app takes places (geo:), a file
     * viewer a file of any type, the dialer a phone number (tel:) and the browser web pages.
     */
    fun installApps(app: Application) {
        val packages = shadowOf(app.packageManager)
        fun install(activity: ComponentName, filter: IntentFilter) {
            packages.addActivityIfNotPresent(activity)
            packages.addIntentFilterForActivity(activity, filter.apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        install(ComponentName("mail.app", "mail.app.Compose"), IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme("mailto") })
        // With its launcher entry: Robolectric matches an intent with a selector (the app's "e-mail app") by the outer
        // intent (a launcher's), where Android matches the selector.
        install(ComponentName("mail.app", MailApp::class.java.name), IntentFilter(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_APP_EMAIL)
            addCategory(Intent.CATEGORY_LAUNCHER)
        })
        install(ComponentName("android", "com.android.internal.app.ChooserActivity"), IntentFilter(Intent.ACTION_CHOOSER))
        install(ComponentName("maps.app", "maps.app.Place"), IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("geo") })
        install(ComponentName("viewer.app", "viewer.app.View"), IntentFilter(Intent.ACTION_VIEW, "*/*"))
        install(ComponentName("dialer.app", "dialer.app.Dial"), IntentFilter(Intent.ACTION_DIAL).apply { addDataScheme("tel") })
        install(ComponentName("browser.app", "browser.app.Page"), IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    /**
     * Play services' Smart Lock for Passwords is off on this phone: its credentials service takes no binding, so a
     * request or save of a password fails at once (the app goes on without it) instead of waiting for a service.
     */
    fun smartLockOff(app: Application) = shadowOf(app).declareActionUnbindable("com.google.android.gms.auth.api.credentials.service.START")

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

/** The phone's mail app: its inbox lists the mails sent to the user ([Phone.mails]), oldest first; a tap on a mail's link opens it over the app's screens. */
class MailApp : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Mail"
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            Phone.mails().entries.forEachIndexed { i, (link, to) ->
                addView(TextView(context).apply { text = "To $to: your sign-in link" })
                addView(TextView(context).apply {
                    text = "Sign-in link ${i + 1}"
                    setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
                })
            }
        })
    }
}
