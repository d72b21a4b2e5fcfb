package com.stepstone.feature.apply.presentation.bottomsheet.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import resources.R

/**
 * The apply sheet: a vertical column of the sheet's header, its content and its apply button,
 * sliding in from and out to the bottom of the screen.
 */
class ApplyBottomSheetComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var viewGroups: Array<ViewGroup> = emptyArray()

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

    /** Shows the whole sheet in place (laid out again, with the view groups set), then runs [action]. */
    fun expand(action: () -> Unit = {}) {
        translationY = 0f
        requestLayout()
        viewGroups.forEach { it.requestLayout() }
        action()
    }

    /** The view groups laid out again with the sheet when it expands. */
    fun setViewGroups(viewGroups: Array<ViewGroup>) {
        this.viewGroups = viewGroups
    }

    /** Back to the sheet's resting state: in place, its content fully shown. */
    fun reset() {
        animate().cancel()
        translationY = 0f
        content().forEach { it.alpha = 1f }
    }

    /** Fades the sheet's content (all but its apply button's layout) in, then runs [action]. */
    fun animateContent(action: () -> Unit) {
        val content = content()
        content.forEach { it.alpha = 0f }
        content.forEach { it.animate().alpha(1f).setDuration(CONTENT_DURATION_MS).start() }
        postDelayed(action, CONTENT_DURATION_MS)
    }

    private fun content() = (0 until childCount).map { getChildAt(it) }.filter { it.id != R.id.applyButtonLayout }

    private companion object {
        const val HIDE_DURATION_MS = 250L
        const val CONTENT_DURATION_MS = 200L
    }
}
