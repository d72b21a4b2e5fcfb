package com.stepstone.base.core.ui.utils.extensions

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Transition
import androidx.transition.TransitionInflater

/** Least time between two clicks that a safe click listener lets through. */
private const val SAFE_CLICK_INTERVAL_MS = 1000L

fun View.show() {
    visibility = View.VISIBLE
}

/** Hides the view but keeps its space in the layout. */
fun View.hide() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.onClick(action: () -> Unit) = setOnClickListener { action() }

/** Runs [action] on a click, but not on clicks that follow the last handled one too closely. */
fun View.setOnSafeClickListener(action: () -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= SAFE_CLICK_INTERVAL_MS) {
            lastClickTime = now
            action()
        }
    }
}

fun <T : View> Activity.bindView(@IdRes id: Int): Lazy<T> = lazy { findViewById<T>(id) }

fun <T : View> View.bindView(@IdRes id: Int): Lazy<T> = lazy { findViewById<T>(id) }

fun <T : View> RecyclerView.ViewHolder.bindView(@IdRes id: Int): Lazy<T> = lazy { itemView.findViewById<T>(id) }

fun ViewGroup.inflateView(@LayoutRes layoutResId: Int): View =
    LayoutInflater.from(context).inflate(layoutResId, this, false)

/** Runs [action] with this group's layout transition switched off, then puts it back. */
fun ViewGroup.performWithoutLayoutTransition(action: () -> Unit) {
    val transition = layoutTransition
    layoutTransition = null
    action()
    layoutTransition = transition
}

/** Lets the layout transition animate size changes of this group, not only added and removed children. */
fun ViewGroup.animateLayoutChanges() {
    layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)
}

/** Requests a layout, deferred to after the running layout pass when called inside one. */
fun View.requestLayoutSafely() {
    if (isInLayout) post { requestLayout() } else requestLayout()
}

fun View.isViewAttached(): Boolean = isAttachedToWindow

fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

fun View.fadeIn(duration: Long = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()) {
    alpha = 0f
    show()
    animate().alpha(1f).setDuration(duration)
}

/** Fades the view out, then removes it from the layout. */
fun View.fadeOut(duration: Long = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()) {
    animate().alpha(0f).setDuration(duration).withEndAction {
        gone()
        alpha = 1f
    }
}

/** The transition of shared elements between screens: bounds, transform and clip move together. */
fun Context.sharedElementTransition(): Transition =
    TransitionInflater.from(this).inflateTransition(android.R.transition.move)
