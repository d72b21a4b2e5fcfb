package start

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.activity.ComponentActivity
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubbackend.StubBackend
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Starts the app under Robolectric the way Android would from the manifest: the Application
 * class, then the launcher Activity (or the intent given), then whatever each Activity opens.
 * It prints what each screen shows and writes a screenshot of the last one.
 * The device does what a phone with Google Play services does ([Phone]): it is online, has Play
 * services, binds the manifest's services, has a mail app (its inbox holds the stub's mails), a share sheet, maps, a file
 * viewer, a dialer and a browser, and its user answers the
 * phone's own screens (permissions, Google's sign-in, the file picker); it prints each intent that leaves
 * the app, with the texts it carries. The stub backend (stubs/backend) runs meanwhile at the
 * host that the app's host setting (the string resource sc_default_host) names on this machine.
 *
 * Run through the README's start command; system properties:
 * - start.action: intent action (default: the launcher's MAIN; an action alone opens the Activity whose filter takes it)
 * - start.data: intent data, e.g. a deep link
 * - start.component: an Activity class to open instead of the launcher
 * - start.extras: key=value pairs, comma separated, as string extras (key:int=value: an Int extra)
 * - start.tap: texts of controls to tap one after another, separated by '|' (an empty field by its hint; a screen
 *   that finishes goes back to the one beneath, with its result; 'Back', where no control has that text, is the
 *   phone's back button; a row below the screen is scrolled to); a step 'field=value' types the value into the input whose hint (or text) is 'field'
 *   ('=value': into the input that has the focus)
 * - start.screenshot: where the PNG goes (default target/start/screen.png)
 * - start.again: after the taps, start the launcher again (a second start; what the app stored stays)
 * - start.google: the Google account (an e-mail) that the user picks on Google's sign-in screen (none: the user cancels it)
 * - start.file: the file (a path on this machine) that the user picks in the system's file picker (none: the user cancels it)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [Phone.PlayServicesPresent::class])
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        val host = Uri.parse(app.getString(com.stepstone.installed.R.string.sc_default_host))
        val backend = StubBackend.start(host.port, StubBackend.defaultSeed())
        try {
            println("Stub backend: ${backend.baseUrl()}")
            Phone.connect(app)
            Phone.bindServices(app)
            Phone.installApps(app)
            Phone.mails = backend::mails
            Phone.smartLockOff(app)
            run(app)
        } finally {
            backend.stop()
        }
    }

    private fun run(app: android.app.Application) {
        var activity = launch(firstIntent(app))
        activity = followStarted(activity)
        show(activity)
        prop("start.tap")?.split('|')?.filter { it.isNotBlank() }?.forEach { step ->
            val label = step.substringBefore('=').trim()
            if ('=' in step) {
                val input = windowsOf(activity).firstNotNullOfOrNull { findInput(it, label) } ?: return@forEach println("No visible input '$label'")
                println("Type '${step.substringAfter('=')}' into '$label'")
                input.requestFocus()
                input.setText(step.substringAfter('='))
                // What the app looks up for the text (suggestions) comes from background work.
                val until = System.currentTimeMillis() + TYPE_MILLIS
                while (System.currentTimeMillis() < until) pass(50)
                show(activity)
                return@forEach
            }
            val tap = windowsOf(activity).firstNotNullOfOrNull { findByText(it, label) }
                ?: { (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed() }.takeIf { label.equals("back", true) }
                ?: scrollTo(activity, label)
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

    /** The screens open now, bottom first: each with the intent that opened it, and whether its opener waits for its result. */
    private val screens = ArrayDeque<Screen>()

    /** [beneath]: screens started with this one under it (a task stack), bottom first, opened once it finishes. */
    private class Screen(val controller: ActivityController<Activity>, val intent: Intent, val forResult: Boolean, val beneath: List<Intent>) {
        val activity: Activity get() = controller.get()
    }

    /** Opens [intent] over the screens open now, which stop (or, when finishing, close) as on a phone. */
    private fun launch(intent: Intent, forResult: Boolean = false, beneath: List<Intent> = emptyList()): Activity {
        val name = intent.component?.className ?: resolve(intent)
        println("Open ${name} (${intent.action ?: "no action"}${intent.data?.let { ", $it" } ?: ""})")
        screens.lastOrNull()?.let { below ->
            if (below.activity.isFinishing) screens.removeLast().controller.pause().stop().destroy() else below.controller.pause().stop()
        }
        val root = screens.isEmpty()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent.setClassName(RuntimeEnvironment.getApplication(), name))
        shadowOf(controller.get()).setIsTaskRoot(root)
        screens.addLast(Screen(controller, intent, forResult, beneath))
        controller.setup()
        ShadowLooper.idleMainLooper()
        return controller.get()
    }

    /** Closes the finished top screen and returns to the one beneath it, which gets its result where it asked for one. */
    private fun back(): Activity {
        val done = screens.removeLast()
        val below = screens.last()
        println("Back to ${below.activity.javaClass.name}")
        done.controller.pause().stop().destroy()
        below.controller.restart()
        if (done.forResult) shadowOf(below.activity).receiveResult(done.intent, shadowOf(done.activity).resultCode, shadowOf(done.activity).resultIntent)
        below.controller.resume()
        ShadowLooper.idleMainLooper()
        return below.activity
    }

    /** Android's part of a screen's navigateUpTo: the screens above the one [up] names close, and that one gets [up] (clear top). */
    private fun navigateUp(up: Intent): Activity {
        println("Up to ${up.component?.className}")
        val index = screens.indexOfLast { it.activity.javaClass.name == up.component?.className }
        if (index < 0) return launch(up)
        while (screens.size > index + 1) screens.removeLast().controller.pause().stop().destroy()
        val target = screens.last().controller
        target.restart().newIntent(up).resume()
        ShadowLooper.idleMainLooper()
        return target.get()
    }

    private fun resolve(intent: Intent): String = resolveInfo(intent)?.name ?: error("No Activity handles $intent")

    /** The Activity that [intent] opens: as Android does, an intent with a selector (e.g. the phone's e-mail app) goes where the selector resolves. */
    private fun resolveInfo(intent: Intent) =
        RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent.selector ?: intent, 0)?.activityInfo

    /** Opens the activities that the current one started, or goes back from one that finished, up to a few hops. */
    private fun followStarted(current: Activity): Activity {
        var activity = current
        repeat(MAX_HOPS) {
            val (next, beneath) = nextStarted(activity) ?: run {
                val top = screens.last()
                when {
                    Phone.upIntents.isNotEmpty() -> activity = navigateUp(Phone.upIntents.removeFirst())
                    !activity.isFinishing -> return activity
                    top.beneath.isNotEmpty() -> activity = launch(top.beneath.last(), false, top.beneath.dropLast(1))
                    screens.size < 2 -> return activity
                    else -> activity = back()
                }
                return@repeat
            }
            // A screen of the phone's own that the app asks a result of is answered as its user would (Phone.answer).
            Phone.answer(next.intent, prop("start.google"), prop("start.file")?.let(::File)).takeIf { next.requestCode >= 0 }?.let { (code, data) ->
                println("Answer ${next.intent.component?.className ?: next.intent.action}: ${if (code == Activity.RESULT_OK) "OK" else "cancelled"}${data?.data?.let { " ($it)" } ?: ""}")
                shadowOf(activity).receiveResult(next.intent, code, data)
                ShadowLooper.idleMainLooper()
                return@repeat
            }
            val app = RuntimeEnvironment.getApplication()
            val target = resolveInfo(next.intent)
            val to = next.intent.component?.packageName ?: target?.packageName
            // The phone's mail app is a screen of the start's own, opened as the app's are.
            if (to != app.packageName && target?.name != MailApp::class.java.name) {
                println("Starts ${next.intent.action} ${next.intent.data ?: ""} ${next.intent.type?.let { "$it " } ?: ""}(outside the app${to?.let { ": $it" } ?: ""})")
                printTexts(next.intent, "  ")
                return activity
            }
            activity = launch(next.intent, next.requestCode >= 0, beneath)
        }
        return activity
    }

    /** The texts that [intent] takes out of the app: an e-mail's address, subject and body, the text that a share sheet shares. */
    private fun printTexts(intent: Intent, indent: String) {
        val extras = intent.extras ?: return
        extras.keySet().forEach { key ->
            when (val value = @Suppress("DEPRECATION") extras.get(key)) {
                is Intent -> println("$indent$key: ${value.action} ${value.type ?: ""}").also { printTexts(value, "$indent  ") }
                is Array<*> -> println("$indent$key: ${value.joinToString()}")
                is CharSequence -> println("$indent$key: $value")
            }
        }
    }

    /**
     * The activity that [activity] (or the app) started next, with its request code (-1: no result asked for) and
     * the activities started with it beneath it; waits up to [WAIT_MILLIS] for one while the phone's time passes.
     */
    private fun nextStarted(activity: Activity): Pair<ShadowActivity.IntentForResult, List<Intent>>? {
        val deadline = System.currentTimeMillis() + WAIT_MILLIS
        while (true) {
            ShadowLooper.idleMainLooper()
            val app = RuntimeEnvironment.getApplication()
            (shadowOf(activity).nextStartedActivityForResult ?: shadowOf(app).nextStartedActivity?.let { ShadowActivity.IntentForResult(it, -1) })?.let { top ->
                // A task stack that the app starts at once comes top first: the screens beneath it open once it finishes.
                val rest = generateSequence { shadowOf(activity).nextStartedActivityForResult?.intent }.toList()
                // The same starts stand in Robolectric's list of plain starts too: emptied, so that they are not taken again.
                generateSequence { shadowOf(app).nextStartedActivity }.count()
                rest.forEach { println("  beneath it: ${it.component?.className}") }
                return top to rest.reversed()
            }
            if (activity.isFinishing || Phone.upIntents.isNotEmpty() || System.currentTimeMillis() > deadline) return null
            pass(50)
        }
    }

    /**
     * Lets [millis] of the phone's time pass, as on a phone: background work (network, database) goes on, and the
     * main looper's clock, which Robolectric holds still, moves as far, running what falls due meanwhile (what
     * the app posts for later, animation frames; controls that take one tap a second take the next).
     */
    private fun pass(millis: Long) {
        Thread.sleep(millis)
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS)
    }

    /** How many toasts the app had shown when the last screen was printed. */
    private var toastsShown = 0

    private fun show(activity: Activity) {
        println("== Screen: ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        activity.title?.takeIf { it.isNotBlank() }?.let { println("  title: $it") }
        if (ShadowToast.shownToastCount() > toastsShown) println("  toast: '${ShadowToast.getTextOfLatestToast()}'")
        toastsShown = ShadowToast.shownToastCount()
        windowsOf(activity).reversed().forEach { window ->
            if (window !== activity.window.decorView) println("  -- over it: ${window.javaClass.simpleName}")
            describe(window, "  ")
        }
    }

    /** The windows of [activity], top first: its dialogs, menus and pop-ups over its own. */
    private fun windowsOf(activity: Activity): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        val decor = activity.window.decorView
        return views.filterIsInstance<View>().filter { it !== decor && it.isShown && it.context.activity() === activity }.reversed() + decor
    }

    private tailrec fun Context.activity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.activity()
        else -> null
    }

    private fun describe(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        if (view is RootForTest) composeTexts(view).forEach { (text, click) -> println(indent + (if (click != null) "[button] " else "") + "'$text'") }
        val line = when (view) {
            is EditText -> "[input] '${view.text}'" + (view.hint?.let { " hint '$it'" } ?: "")
            is Checkable -> "[${view.javaClass.simpleName}${if (view.isChecked) " on" else " off"}] '${(view as? TextView)?.text ?: ""}'"
            is TextView -> if (view.text.isNullOrBlank()) null else (if (view.isClickable) "[button] " else "") + "'${view.text}'"
            is ImageView -> view.contentDescription?.let { "[image${if (view.isClickable) " button" else ""}${if (view.isActivated || view.isSelected) " on" else ""}] '$it'" }
            else -> view.contentDescription?.takeIf { view.isClickable }?.let { "[control] '$it'" }
        }
        line?.let { println(indent + it) }
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), indent)
    }

    /**
     * The tap on the control with [text]: one that takes taps comes before a plain text (a screen's title) that
     * shares it, and an input whose typed text it is counts only where no other control has it.
     */
    private fun findByText(view: View, text: String): (() -> Unit)? {
        val found = ArrayList<Tap>().also { collectTaps(view, text, it) }
        val ordered = found.filterNot { it.typed } + found.filter { it.typed }
        return (ordered.firstOrNull { it.takesTaps } ?: ordered.firstOrNull())?.action
    }

    /** A tap on a control; [typed]: an input matched by the text typed into it. */
    private class Tap(val takesTaps: Boolean, val typed: Boolean, val action: () -> Unit)

    /** Adds to [found] each tap on a control with [text], in the order the screen shows them. */
    private fun collectTaps(view: View, text: String, found: MutableList<Tap>) {
        if (view.visibility != View.VISIBLE) return
        if (view is RootForTest) composeTexts(view).filter { it.first.equals(text, ignoreCase = true) }
            .forEach { (_, click) -> found.add(Tap(click != null, false) { click?.invoke() }) }
        val own = (view as? TextView)?.text?.toString() ?: view.contentDescription?.toString()
        // An empty field is known by its hint.
        val hint = (view as? TextView)?.hint?.toString()?.takeIf { own.isNullOrEmpty() || view is EditText }
        if (own.equals(text, ignoreCase = true) || hint.equals(text, ignoreCase = true)) {
            val typed = view is EditText && !hint.equals(text, ignoreCase = true)
            found.add(itemOfList(view)?.let { (list, item) -> Tap(true, typed) { list.performItemClick(item, list.getPositionForView(item), 0) } }
                ?: clickable(view).let { target -> Tap(target.isClickable, typed) { if (target.isClickable) target.performClick() else touch(target) } })
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTaps(view.getChildAt(i), text, found)
    }

    /** A user's scroll to the row with [label]: the screen's lists move down part of a screen at a time until it shows. */
    private fun scrollTo(activity: Activity, label: String): (() -> Unit)? {
        repeat(MAX_SCROLLS) {
            val lists = windowsOf(activity).flatMap(::scrollables).ifEmpty { return null }
            lists.forEach { it.scrollBy(0, it.height * 2 / 3) }
            ShadowLooper.idleMainLooper()
            windowsOf(activity).firstNotNullOfOrNull { findByText(it, label) }?.let { println("Scroll to '$label'"); return it }
        }
        return null
    }

    /** The views in [view] that can scroll further down. */
    private fun scrollables(view: View): List<View> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view.canScrollVertically(1) -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { scrollables(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun findInput(view: View, label: String): EditText? = when {
        view.visibility != View.VISIBLE -> null
        view is EditText && (label.isEmpty() && view.isFocused || view.hint?.toString().equals(label, true) || view.text.toString().equals(label, true)) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findInput(view.getChildAt(it), label) }
        else -> null
    }

    /** The list (a menu's, a dialog's) whose row holds [view], with that row: a list takes a tap on a row as an item click. */
    private fun itemOfList(view: View): Pair<AdapterView<*>, View>? {
        var row = view
        while (true) {
            val parent = row.parent as? View ?: return null
            if (parent is AdapterView<*>) return parent to row
            if (row.isClickable) return null
            row = parent
        }
    }

    private fun clickable(view: View): View {
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        return v ?: view
    }

    /** A finger's tap on the middle of [view], for controls that read touches rather than clicks (the apply-now bar). */
    private fun touch(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + TAP_MILLIS, MotionEvent.ACTION_UP, x, y, 0))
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
        const val MAX_SCROLLS = 20
        const val TAP_MILLIS = 50L
        const val TYPE_MILLIS = 1_500L
        val WAIT_MILLIS = System.getProperty("start.wait")?.toLongOrNull() ?: 5_000L
    }
}

/** The texts of a Compose screen (its merged semantics tree), in order, each with its click action where it has one. */
fun composeTexts(root: RootForTest): List<Pair<String, (() -> Boolean)?>> {
    fun walk(node: SemanticsNode): List<Pair<String, (() -> Boolean)?>> =
        listOfNotNull(node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }?.takeIf { it.isNotBlank() }
            ?.let { it to node.config.getOrNull(SemanticsActions.OnClick)?.action }) + node.children.flatMap(::walk)
    return walk(root.semanticsOwner.rootSemanticsNode)
}
