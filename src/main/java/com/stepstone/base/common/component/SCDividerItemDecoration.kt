/*
 * Until setDrawable is called, the parent class measures and draws as usual. Once a drawable is
 * known, offsets and drawing happen here, and both use the same isLast check, so the last adapter
 * item gets neither space nor a divider.
 */
package com.stepstone.base.common.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * A list divider like [DividerItemDecoration] (same orientation constants, [setDrawable]) that
 * leaves out the divider after the last item.
 */
class SCDividerItemDecoration(context: Context, private val orientation: Int) : DividerItemDecoration(context, orientation) {

    /**
     * Null until setDrawable runs. While it is null, both overrides defer to the parent.
     */
    private var divider: Drawable? = null

    override fun setDrawable(drawable: Drawable) {
        super.setDrawable(drawable)
        divider = drawable
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return super.getItemOffsets(outRect, view, parent, state)
        if (isLast(view, parent)) {
            // The last item reserves no space at all.
            outRect.setEmpty()
        } else if (orientation == VERTICAL) {
            // Vertical lists reserve the divider's height below each item, and horizontal ones
            // reserve its width to the right.
            outRect.set(0, 0, 0, drawable.intrinsicHeight)
        } else {
            outRect.set(0, 0, drawable.intrinsicWidth, 0)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return super.onDraw(canvas, parent, state)
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (isLast(child, parent)) continue
            if (orientation == VERTICAL) {
                // Adding translationY keeps the divider with an item while it animates. For
                // example, bottom 200 plus translation 10 puts the divider's top at 210.
                val top = child.bottom + child.translationY.toInt()
                drawable.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + drawable.intrinsicHeight)
            } else {
                val left = child.right + child.translationX.toInt()
                drawable.setBounds(left, parent.paddingTop, left + drawable.intrinsicWidth, parent.height - parent.paddingBottom)
            }
            drawable.draw(canvas)
        }
    }

    private fun isLast(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed reports NO_POSITION and is never treated as last. With no adapter
        // the count is 0, so the last index is -1 and no view matches.
        return position != RecyclerView.NO_POSITION && position == (parent.adapter?.itemCount ?: 0) - 1
    }
}
