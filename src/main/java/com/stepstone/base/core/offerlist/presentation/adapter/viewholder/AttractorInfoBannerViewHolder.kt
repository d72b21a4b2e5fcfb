/*
 * Row holder for the attractor info banner: it inflates the banner layout and adds no binding of
 * its own beyond BaseOfferViewHolder.
 */
package com.stepstone.base.core.offerlist.presentation.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.stepstone.base.core.offerlist.presentation.adapter.wrapper.item.ListItemContent
import app.drawable2.LayoutIds

class AttractorInfoBannerViewHolder(itemView: View) : BaseOfferViewHolder<ListItemContent.AttractorInfoBanner>(itemView){

    companion object {
        /**
         * attachToRoot is false so the parent's layout params apply while RecyclerView itself
         * attaches the row.
         */
        fun create(parent: ViewGroup): AttractorInfoBannerViewHolder {
            return AttractorInfoBannerViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        LayoutIds.sc_component_attractor_info_banner,
                        parent,
                        false
                    )
            )
        }
    }
}
