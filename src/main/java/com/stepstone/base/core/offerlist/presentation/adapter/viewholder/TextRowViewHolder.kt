package com.stepstone.base.core.offerlist.presentation.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resources.R
import com.stepstone.base.core.offerlist.presentation.adapter.wrapper.item.ItemViewType
import com.stepstone.base.core.offerlist.presentation.adapter.wrapper.item.ItemWrapper
import listadapter.OfferListAdapter

/**
 * Row of text: the header of a search (what and where, with its icon), a labelled separator, the
 * alert banner (a click asks for an alert of the search), or the login banner of the recommendations
 * (a click asks the listener to log in).
 */
class TextRowViewHolder(itemView: View, private val adapter: OfferListAdapter) :
    ListItemViewHolder<ItemViewType>(itemView) {

    private val textView: TextView = itemView.findViewById(R.id.sc_result_list_row_text)

    override fun bind(resultListItem: ItemWrapper<out ItemViewType>, position: Int) {
        val context = itemView.context
        var iconResId = 0
        textView.text = when (val content = resultListItem.content) {
            is ItemViewType.SearchHeader -> {
                iconResId = content.iconResId
                listOfNotNull(content.what, content.where).filter { it.isNotBlank() }.joinToString(", ")
            }
            is ItemViewType.Separator -> content.text
            ItemViewType.AlertBanner -> context.getString(R.string.result_list_alert_banner)
            else -> context.getString(R.string.result_list_login_banner)
        }
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(iconResId, 0, 0, 0)
        if (resultListItem.content == ItemViewType.AttractorLoginBanner) {
            itemView.setOnClickListener { adapter.listener?.onScrollEnd() }
        } else if (resultListItem.content == ItemViewType.AlertBanner) {
            itemView.setOnClickListener { adapter.alertBannerCallback?.invoke() }
        } else {
            itemView.setOnClickListener(null)
        }
    }

    companion object {
        fun create(parent: ViewGroup, adapter: OfferListAdapter) = TextRowViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.sc_result_list_row_text, parent, false),
            adapter
        )
    }
}
