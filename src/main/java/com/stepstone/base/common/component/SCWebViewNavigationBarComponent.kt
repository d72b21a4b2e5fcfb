/*
 * The bar holds no web view. The host enables the buttons from the page history and receives taps
 * through the listener. While no listener is set, taps do nothing.
 */
package com.stepstone.base.common.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageButton
import android.widget.LinearLayout
import resources.R

/**
 * The bar under a web view with the back and forward buttons of the page history.
 */
class SCWebViewNavigationBarComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Receives the back and forward taps of the bar.
     */
    interface NavigationBarIconClickListener {

        fun goBack()

        fun goForward()
    }

    private val backButton = ImageButton(context).apply { setImageResource(R.drawable.ic_back) }
    private val forwardButton = ImageButton(context).apply {
        // The forward button reuses the back icon, turned half a turn so that it points the other
        // way.
        setImageResource(R.drawable.ic_back)
        rotation = HALF_TURN
    }
    private var listener: NavigationBarIconClickListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(backButton)
        addView(forwardButton)
        // The listener is read at tap time, so it can be set or replaced after init.
        backButton.setOnClickListener { listener?.goBack() }
        forwardButton.setOnClickListener { listener?.goForward() }
    }

    /** Both buttons start disabled until the page history says otherwise. */
    fun initialize() {
        reset()
    }

    fun reset() {
        setBackButtonEnabled(false)
        setForwardButtonEnabled(false)
    }

    fun setBackButtonEnabled(enabled: Boolean) {
        backButton.isEnabled = enabled
        // A disabled button is also faded to 0.3 alpha, so its state shows. Enabling it restores
        // full opacity.
        backButton.alpha = if (enabled) 1f else DISABLED_ALPHA
    }

    fun setForwardButtonEnabled(enabled: Boolean) {
        forwardButton.isEnabled = enabled
        forwardButton.alpha = if (enabled) 1f else DISABLED_ALPHA
    }

    fun setOnNavigationBarIconClickListener(listener: NavigationBarIconClickListener?) {
        // Passing null detaches the listener.
        this.listener = listener
    }

    private companion object {
        const val HALF_TURN = 180f
        const val DISABLED_ALPHA = 0.3f
    }
}
