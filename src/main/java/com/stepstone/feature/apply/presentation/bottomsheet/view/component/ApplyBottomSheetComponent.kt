package com.stepstone.feature.apply.presentation.bottomsheet.view.component

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The apply sheet: a vertical column of the sheet's header, its content and its apply button,
 * sliding in from and out to the bottom of the screen.
 */
class ApplyBottomSheetComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    /** Slides the sheet down out of sight, then runs [action]. */
    fun hideAndThen(action: () -> Unit) {
        animate()
            .translationY(height.toFloat())
            .setDuration(HIDE_DURATION_MS)
            .withEndAction(action)
            .start()
    }

    private companion object {
        const val HIDE_DURATION_MS = 250L
    }
}
