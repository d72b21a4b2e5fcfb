/*
 * Measures view geometry in the activity's window for position and visibility checks, and swaps
 * backgrounds without losing padding.
 */
package com.stepstone.base.util

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.widget.NestedScrollView
import res.ViewIds
import com.stepstone.base.common.activity.SCActivity
import javax.inject.Singleton
import toothpick.InjectConstructor
import scope.ActivityScope

@Singleton
@InjectConstructor
@ActivityScope
class SCViewUtil(private val activity: SCActivity) {

    /**
     * Gives the view's center in window coordinates, with y made relative to the top of the
     * activity's content area.
     */
    fun getCenterInWindow(view: View): IntArray {
        val location = IntArray(2)
        view.getLocationInWindow(location)

        location[0] += (view.width / 2)
        location[1] += (view.height / 2)
        location[1] -= (activity.getContentLocationInWindow()[1])

        return location
    }

    fun getVisiblePercentage(v: View): Int {
        val rect = Rect()
        v.getGlobalVisibleRect(rect)
        val visibleArea = rect.width() * rect.height().toFloat()
        val wholeArea = v.width * v.height.toFloat()
        // The visible share is a whole percent, so a 100x200 view with a 100x50 visible rect gives
        // 25. A zero-sized view gives 0/0, which is NaN and converts to 0.
        val percentageVisible = (100 * visibleArea / wholeArea).toInt()
        return percentageVisible
    }

    fun isChildVisible(scrollView: NestedScrollView, childView: View, scrollBounds: Rect): Boolean {
        scrollView.getHitRect(scrollBounds)
        return childView.getLocalVisibleRect(scrollBounds)
    }

    /**
     * The previous background's padding, kept in a view tag, is subtracted and the new drawable's
     * padding added, so repeated calls don't stack. For example, padding 10 with an old background
     * padding of 4 and a new one of 6 gives 12. The padding is applied after the background
     * because setting a background can reset it.
     */
    fun setBackgroundKeepPadding(view: View, drawable: Drawable?) {
        val padding = Rect()
        if (drawable != null) {
            drawable.getPadding(padding)
        }

        val PREV_BACKGROUND_PADDING = ViewIds.prev_background_padding
        val prevBgPadding: Rect? = view.getTag(PREV_BACKGROUND_PADDING) as Rect?

        val left = view.paddingLeft + padding.left - (prevBgPadding?.left ?: 0)
        val top = view.paddingTop + padding.top - (prevBgPadding?.top ?: 0)
        val right = view.paddingRight + padding.right - (prevBgPadding?.right ?: 0)
        val bottom = view.paddingBottom + padding.bottom - (prevBgPadding?.bottom ?: 0)

        view.setTag(PREV_BACKGROUND_PADDING, padding)
        view.background = drawable
        view.setPadding(left, top, right, bottom)
    }
}
