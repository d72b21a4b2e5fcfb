package com.stepstone.base.screen.searchresult.fragment.list.widget

import android.content.Context
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

/**
 * Keeps a floating view out of the way of the list: it slides down out of sight while the list
 * scrolls down and comes back when it scrolls up, or when [isLastItemVisible] says the end of
 * the list shows (so the last row can still be reached).
 */
class SCMoveUpwardBehavior(
    context: Context,
    private val view: View,
    private val isLastItemVisible: () -> Boolean
) : CoordinatorLayout.Behavior<View>() {

    private val bottomMargin = (16 * context.resources.displayMetrics.density).toInt()

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean = axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        if (dyConsumed > 0 && !isLastItemVisible()) {
            hide()
        } else if (dyConsumed < 0 || isLastItemVisible()) {
            show()
        }
    }

    private fun hide() {
        view.animate().translationY((view.height + bottomMargin).toFloat()).start()
    }

    private fun show() {
        view.animate().translationY(0f).start()
    }
}
