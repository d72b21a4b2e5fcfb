package start

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubbackend.StubBackend
import java.io.File

/**
 * Starts the app under Robolectric the way Android would from the manifest: the Application
 * class, then the launcher Activity (or the intent given), then whatever each Activity opens.
 * It prints what each screen shows and writes a screenshot of the last one.
 * The stub backend (stubs/backend) runs on a free local port meanwhile, and the app's host setting
 * (the debug settings' "hostPref") points at it.
 *
 * Run through the README's start command; system properties:
 * - start.action: intent action (default: the launcher's MAIN; an action alone opens the Activity whose filter takes it)
 * - start.data: intent data, e.g. a deep link
 * - start.component: an Activity class to open instead of the launcher
 * - start.extras: key=value pairs, comma separated, as string extras (key:int=value: an Int extra)
 * - start.tap: texts of controls to tap one after another, separated by '|'
 * - start.screenshot: where the PNG goes (default target/start/screen.png)
 * - start.again: after the taps, start the launcher again (a second start; what the app stored stays)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        val backend = StubBackend.start(0, StubBackend.defaultSeed())
        try {
            app.getSharedPreferences("${app.packageName}_preferences", android.content.Context.MODE_PRIVATE)
                .edit().putString("hostPref", backend.baseUrl()).commit()
            println("Stub backend: ${backend.baseUrl()}")
            connectToInternet(app)
            run(app)
        } finally {
            backend.stop()
        }
    }

    private fun run(app: android.app.Application) {
        var activity = launch(firstIntent(app))
        activity = followStarted(activity)
        show(activity)
        prop("start.tap")?.split('|')?.filter { it.isNotBlank() }?.forEach { label ->
            val tap = findByText(activity.window.decorView, label.trim())
            if (tap == null) {
                println("No visible control with text '$label'")
                return@forEach
            }
            println("Tap '$label'")
            tap()
            ShadowLooper.idleMainLooper()
            activity = followStarted(activity)
            show(activity)
        }
        if (prop("start.again") != null) {
            println("Start again")
            activity = followStarted(launch(firstIntent(app)))
            show(activity)
        }
        screenshot(activity)
    }

    /** The device is online (Robolectric's default network has no capabilities). */
    private fun connectToInternet(app: android.app.Application) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    private fun firstIntent(app: android.app.Application): Intent {
        val component = prop("start.component")
        val intent = when {
            component != null -> Intent().setComponent(ComponentName(app, component))
            // A link or action without a component goes where the manifest's intent filters send it.
            prop("start.data") != null || prop("start.action") != null -> Intent(Intent.ACTION_VIEW).setPackage(app.packageName)
            else -> Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName).let {
                val launcher = app.packageManager.queryIntentActivities(it, 0).firstOrNull()?.activityInfo
                    ?: error("The manifest declares no launcher Activity")
                it.setClassName(app, launcher.name)
            }
        }
        prop("start.action")?.let { intent.action = it }
        prop("start.data")?.let { intent.data = Uri.parse(it) }
        prop("start.extras")?.split(',')?.filter { '=' in it }?.forEach {
            val key = it.substringBefore('=').trim()
            val value = it.substringAfter('=').trim()
            if (key.endsWith(":int")) intent.putExtra(key.removeSuffix(":int"), value.toInt()) else intent.putExtra(key, value)
        }
        return intent
    }

    private fun launch(intent: Intent): Activity {
        val name = intent.component?.className ?: resolve(intent)
        println("Open ${name} (${intent.action ?: "no action"}${intent.data?.let { ", $it" } ?: ""})")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent.setClassName(RuntimeEnvironment.getApplication(), name)).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun resolve(intent: Intent): String {
        val app = RuntimeEnvironment.getApplication()
        return app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: error("No Activity handles $intent")
    }

    /** Opens the activities that the current one started, up to a few hops. */
    private fun followStarted(current: Activity): Activity {
        var activity = current
        repeat(MAX_HOPS) {
            val next = nextStarted(activity) ?: return activity
            if (next.component == null && next.action != null && runCatching { resolve(next) }.isFailure) {
                println("Starts ${next.action} ${next.data ?: ""} (outside the app)")
                return activity
            }
            activity = launch(next)
        }
        return activity
    }

    /**
     * The activity that [activity] (or the app) started next; waits up to [WAIT_MILLIS] for one, running
     * what the app's background work (network, database) posts to the main thread meanwhile.
     */
    private fun nextStarted(activity: Activity): Intent? {
        val deadline = System.currentTimeMillis() + WAIT_MILLIS
        while (true) {
            ShadowLooper.idleMainLooper()
            val app = RuntimeEnvironment.getApplication()
            (shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.let { top ->
                // A task stack that the app starts at once comes top first: the screens beneath it stay below.
                generateSequence { shadowOf(app).nextStartedActivity }.forEach { println("  beneath it: ${it.component?.className}") }
                return top
            }
            if (activity.isFinishing || System.currentTimeMillis() > deadline) return null
            Thread.sleep(50)
        }
    }

    private fun show(activity: Activity) {
        println("== Screen: ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        activity.title?.takeIf { it.isNotBlank() }?.let { println("  title: $it") }
        describe(activity.window.decorView, "  ")
    }

    private fun describe(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        if (view is RootForTest) composeTexts(view).forEach { (text, click) -> println(indent + (if (click != null) "[button] " else "") + "'$text'") }
        val line = when (view) {
            is EditText -> "[input] '${view.text}'" + (view.hint?.let { " hint '$it'" } ?: "")
            is Checkable -> "[${view.javaClass.simpleName}${if (view.isChecked) " on" else " off"}] '${(view as? TextView)?.text ?: ""}'"
            is TextView -> if (view.text.isNullOrBlank()) null else (if (view.isClickable) "[button] " else "") + "'${view.text}'"
            is ImageView -> view.contentDescription?.let { "[image${if (view.isClickable) " button" else ""}] '$it'" }
            else -> view.contentDescription?.takeIf { view.isClickable }?.let { "[control] '$it'" }
        }
        line?.let { println(indent + it) }
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), indent)
    }

    /** A tap on the control showing [text]: a view, or a node of a Compose screen. */
    private fun findByText(view: View, text: String): (() -> Unit)? {
        if (view.visibility != View.VISIBLE) return null
        if (view is RootForTest) composeTexts(view).firstOrNull { it.first.equals(text, ignoreCase = true) }?.second?.let { click -> return { click() } }
        val own = (view as? TextView)?.text?.toString() ?: view.contentDescription?.toString()
        if (own.equals(text, ignoreCase = true)) {
            val target = clickable(view)
            return { target.performClick() }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) findByText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The texts of a Compose screen (its merged semantics tree), in order, each with its click action where it has one. */
    private fun composeTexts(root: RootForTest): List<Pair<String, (() -> Boolean)?>> {
        fun walk(node: SemanticsNode): List<Pair<String, (() -> Boolean)?>> =
            listOfNotNull(node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }?.takeIf { it.isNotBlank() }
                ?.let { it to node.config.getOrNull(SemanticsActions.OnClick)?.action }) + node.children.flatMap(::walk)
        return walk(root.semanticsOwner.rootSemanticsNode)
    }

    private fun clickable(view: View): View {
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        return v ?: view
    }

    private fun screenshot(activity: Activity) {
        val root = activity.window.decorView
        val file = File(prop("start.screenshot") ?: "target/start/screen.png")
        runCatching {
            val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.onSuccess { println("Screenshot: ${file.absolutePath}") }
            .onFailure { println("No screenshot: ${it.message}") }
    }

    private fun prop(name: String): String? = System.getProperty(name)?.takeIf { it.isNotBlank() }

    private companion object {
        const val MAX_HOPS = 5
        val WAIT_MILLIS = System.getProperty("start.wait")?.toLongOrNull() ?: 5_000L
    }
}
