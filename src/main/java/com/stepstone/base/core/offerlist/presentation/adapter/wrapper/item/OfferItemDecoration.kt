package com.stepstone.base.core.offerlist.presentation.adapter.wrapper.item

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.R

/**
 * Keeps a gap above every row of the offer list but the first, except rows whose view type is in
 * [undecoratedViewTypes] (e.g. dividers and the footer).
 */
class OfferItemDecoration(context: Context, private val undecoratedViewTypes: List<Int>) : RecyclerView.ItemDecoration() {

    private val spacing = context.resources.getDimensionPixelSize(R.dimen.sc_offer_list_item_spacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position <= 0) return
        val viewType = parent.adapter?.getItemViewType(position)
        if (viewType !in undecoratedViewTypes) {
            outRect.top = spacing
        }
    }
}
