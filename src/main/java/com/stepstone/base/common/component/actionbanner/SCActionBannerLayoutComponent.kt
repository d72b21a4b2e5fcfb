package com.stepstone.base.common.component.actionbanner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import resources.R

/**
 * A banner with a message and one action button (log in); hidden until
 * [setActionBannerVisible] shows it. A tap on the action reaches the [OnActionClickListener].
 */
class SCActionBannerLayoutComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Told of a tap on the banner's action; the position is that of the action (0: the only one). */
    interface OnActionClickListener {
        fun onActionClicked(position: Int)
    }

    private val messageView = TextView(context)
    private val actionButton = Button(context).apply { setText(R.string.settings_option_login) }
    private var onActionClickListener: OnActionClickListener? = null

    val isActionBannerVisible: Boolean
        get() = visibility == View.VISIBLE

    init {
        orientation = VERTICAL
        addView(messageView)
        addView(actionButton)
        actionButton.setOnClickListener { onActionClickListener?.onActionClicked(0) }
        visibility = View.GONE
    }

    fun setMessage(@StringRes message: Int) = messageView.setText(message)

    fun setActionBannerVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOnActionClickListener(listener: OnActionClickListener?) {
        onActionClickListener = listener
    }
}
