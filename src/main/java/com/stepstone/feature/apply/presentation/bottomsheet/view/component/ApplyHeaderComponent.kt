package com.stepstone.feature.apply.presentation.bottomsheet.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** The apply sheet's header: the screen's title (above it, the step of several), and an info button after it. */
class ApplyHeaderComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val stepTitle = TextView(context)
    private val title = TextView(context)
    private val infoButton = ImageView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        infoButton.setImageResource(android.R.drawable.ic_dialog_info)
        stepTitle.visibility = View.GONE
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

    fun showStepTitle(text: String) {
        stepTitle.text = text
        stepTitle.visibility = View.VISIBLE
    }

    fun showInfoButton(shouldShowInfoButton: Boolean) {
        infoButton.visibility = if (shouldShowInfoButton) View.VISIBLE else View.GONE
    }
}
