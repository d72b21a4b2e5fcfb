// Stand-in for com.amar.library.ui.StickyScrollView (third-party sticky-header scroll view, served by no
// Maven registry): a NestedScrollView that keeps one child view (the header) pinned to its top once the
// content scrolls past it.
package com.amar.library.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

class StickyScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NestedScrollView(context, attrs) {

    private var headerView: View? = null

    fun setHeaderView(id: Int) {
        headerView = findViewById(id)
        stickHeader(scrollY)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        stickHeader(t)
    }

    private fun stickHeader(scrollY: Int) {
        val header = headerView ?: return
        header.translationY = 0f
        val offset = scrollY - header.top
        if (offset > 0) header.translationY = offset.toFloat()
    }
}
