/*
 * A row holder with nothing to bind: the given layout is inflated once and shown as it is.
 */
package com.stepstone.base.core.offerlist.presentation.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.stepstone.base.core.offerlist.presentation.adapter.wrapper.item.ItemViewType
import com.stepstone.base.core.offerlist.presentation.adapter.wrapper.item.ItemWrapper

/** Row that only shows its layout (a divider line, or the room kept for recommendations). */
class SpaceRowViewHolder(itemView: View) : ListItemViewHolder<ItemViewType>(itemView) {

    /**
     * Empty, because the row carries no data to show.
     */
    override fun bind(resultListItem: ItemWrapper<out ItemViewType>, position: Int) = Unit

    companion object {
        /**
         * The caller picks the layout, so this one holder class serves every static row type.
         */
        fun create(parent: ViewGroup, @LayoutRes layoutResId: Int) =
            SpaceRowViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))
    }
}
