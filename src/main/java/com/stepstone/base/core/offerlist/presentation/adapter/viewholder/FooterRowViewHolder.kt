package com.stepstone.base.core.offerlist.presentation.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources.R
import com.stepstone.base.core.offerlist.presentation.adapter.wrapper.item.ItemViewType
import com.stepstone.base.core.offerlist.presentation.adapter.wrapper.item.ItemWrapper
import listadapter.OfferListAdapter

/** Progress row at the end of a list that has more pages: showing it asks the adapter for the next page. */
class FooterRowViewHolder(itemView: View, private val adapter: OfferListAdapter) :
    ListItemViewHolder<ItemViewType.Footer>(itemView) {

    override fun bind(resultListItem: ItemWrapper<out ItemViewType.Footer>, position: Int) {
        adapter.resultsCallback?.invoke()
    }

    companion object {
        fun create(parent: ViewGroup, adapter: OfferListAdapter) = FooterRowViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.sc_result_list_row_footer, parent, false),
            adapter
        )
    }
}
