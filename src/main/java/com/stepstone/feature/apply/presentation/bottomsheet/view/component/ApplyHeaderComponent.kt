/*
 * Lays out in a row: the back button, then a column with the step title above the title, then the
 * info button. The back button and step title start hidden, and the info button starts visible
 * until showInfoButton(false). The setters change only text and visibility and keep no state of
 * their own.
 */
package com.stepstone.feature.apply.presentation.bottomsheet.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import resources.R

/**
 * The apply sheet's header: a back button (hidden unless asked for; it presses the activity's back,
 * which the screen shown handles), the screen's title (above it, the step of several), and an info
 * button after it.
 */
class ApplyHeaderComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val stepTitle = TextView(context)
    private val title = TextView(context)
    private val infoButton = ImageView(context)
    private val backButton = ImageView(context).apply {
        id = R.id.closeButton
        contentDescription = context.getString(R.string.apply_header_back)
        setImageResource(android.R.drawable.ic_menu_revert)
        visibility = View.GONE
        // A click does something only when the context is a ComponentActivity; in that case the
        // dispatcher runs the back handling that the current screen has registered. Any other
        // context makes the click do nothing.
        setOnClickListener { (context as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        infoButton.setImageResource(android.R.drawable.ic_dialog_info)
        stepTitle.visibility = View.GONE
        addView(backButton)
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(stepTitle)
            addView(title)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(infoButton)
    }

    fun setTitle(text: String) {
        title.text = text
    }

    fun setBackButtonVisible(visible: Boolean) {
        backButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showStepTitle(text: String) {
        // Once shown, the step title stays visible, because no method hides it again.
        stepTitle.text = text
        stepTitle.visibility = View.VISIBLE
    }

    fun showInfoButton(shouldShowInfoButton: Boolean) {
        infoButton.visibility = if (shouldShowInfoButton) View.VISIBLE else View.GONE
    }
}
