/*
 * Maps an offer-list view type to a Factory that builds its view holder. The adapter passes the
 * parent and itself, and gets back a holder typed for ItemViewType.
 */
package registry

import android.view.ViewGroup
import app.resources.R
import com.stepstone.base.core.offerlist.presentation.adapter.viewholder.AttractorLoginBannerViewHolder
import com.stepstone.base.core.offerlist.presentation.adapter.viewholder.FooterRowViewHolder
import com.stepstone.base.core.offerlist.presentation.adapter.viewholder.ListItemViewHolder
import com.stepstone.base.core.offerlist.presentation.adapter.viewholder.OfferRowViewHolder
import com.stepstone.base.core.offerlist.presentation.adapter.viewholder.SpaceRowViewHolder
import com.stepstone.base.core.offerlist.presentation.adapter.viewholder.TextRowViewHolder
import com.stepstone.base.core.offerlist.presentation.adapter.wrapper.item.ItemViewType
import listadapter.OfferListAdapter

/** Which view holder makes the rows of each view type of the offer list. */
object ListItemViewHolderRegistry {

    /**
     * Wraps a creator lambda so that every branch of forViewType returns the same type, whatever
     * concrete holder it builds.
     */
    class Factory(private val create: (ViewGroup, OfferListAdapter) -> ListItemViewHolder<*>) {

        /**
         * The cast is unchecked because generics are erased; at runtime only the
         * ListItemViewHolder type itself is checked.
         */
        @Suppress("UNCHECKED_CAST")
        fun create(parent: ViewGroup, adapter: OfferListAdapter): ListItemViewHolder<ItemViewType> =
            create.invoke(parent, adapter) as ListItemViewHolder<ItemViewType>
    }

    /**
     * Any other view type throws IllegalArgumentException, so a new ItemViewType needs its own
     * branch here.
     */
    fun forViewType(viewType: Int): Factory = when (viewType) {
        ItemViewType.OFFER -> Factory(OfferRowViewHolder::create)
        // Three view types share TextRowViewHolder.
        ItemViewType.SEARCH_HEADER,
        ItemViewType.SEPARATOR,
        ItemViewType.ALERT_BANNER -> Factory(TextRowViewHolder::create)
        // The function references take the adapter whole, but this branch hands the banner only
        // adapter.listener.
        ItemViewType.ATTRACTOR_LOGIN_BANNER -> Factory { parent, adapter -> AttractorLoginBannerViewHolder.create(parent, adapter.listener) }
        // The divider and the placeholder share SpaceRowViewHolder and differ only in the layout
        // passed; both ignore the adapter.
        ItemViewType.DIVIDER -> Factory { parent, _ -> SpaceRowViewHolder.create(parent, R.layout.sc_result_list_row_divider) }
        ItemViewType.ATTRACTOR_PLACEHOLDER -> Factory { parent, _ -> SpaceRowViewHolder.create(parent, R.layout.sc_result_list_row_placeholder) }
        ItemViewType.FOOTER -> Factory(FooterRowViewHolder::create)
        else -> throw IllegalArgumentException("Unknown view type $viewType")
    }
}
