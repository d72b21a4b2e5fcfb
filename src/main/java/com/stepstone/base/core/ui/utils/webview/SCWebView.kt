package com.stepstone.base.core.ui.utils.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

/**
 * A web view inside a CoordinatorLayout. While touch passing is enabled, the layout around it may
 * take over a gesture that starts on the page (e.g. to drag a bottom sheet); otherwise the page
 * keeps every gesture it receives.
 */
class SCWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    private var coordinatorLayoutTouchPassingEnabled = false

    fun setCoordinatorLayoutTouchPassingEnabled(enabled: Boolean) {
        coordinatorLayoutTouchPassingEnabled = enabled
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        parent?.requestDisallowInterceptTouchEvent(!coordinatorLayoutTouchPassingEnabled)
        return super.onTouchEvent(event)
    }
}
