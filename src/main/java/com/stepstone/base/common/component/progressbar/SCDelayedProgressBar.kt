package com.stepstone.base.common.component.progressbar

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.ContentLoadingProgressBar

/**
 * Progress bar that [show]s only after a short delay and, once shown, stays for a minimum time
 * before [hide] takes it away, so quick tasks do not make it flicker.
 */
class SCDelayedProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ContentLoadingProgressBar(context, attrs)
