package com.stepstone.base.core.offerlist.presentation.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.stepstone.base.core.offerlist.presentation.adapter.wrapper.item.ItemViewType
import com.stepstone.base.core.offerlist.presentation.adapter.wrapper.item.ItemWrapper

/** A row of the offer list that shows items of type [T]. */
abstract class ListItemViewHolder<T : ItemViewType>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(resultListItem: ItemWrapper<out T>, position: Int)
}
