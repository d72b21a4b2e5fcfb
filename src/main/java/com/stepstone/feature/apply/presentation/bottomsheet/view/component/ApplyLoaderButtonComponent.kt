package com.stepstone.feature.apply.presentation.bottomsheet.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** Stands where the apply button was while the application is sent: a spinner and what is being done. */
class ApplyLoaderButtonComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val progress = ProgressBar(context)
    val buttonText = TextView(context)

    init {
        gravity = Gravity.CENTER
        addView(progress)
        addView(buttonText)
        stopLoading()
    }

    fun startLoading() {
        progress.visibility = View.VISIBLE
    }

    fun stopLoading() {
        progress.visibility = View.GONE
    }
}
