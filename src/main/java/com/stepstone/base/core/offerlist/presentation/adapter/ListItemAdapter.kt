/*
 * Drives the offer result list: updateItems takes new domain items, appends a footer unless the
 * feed runs to its end, diffs the result against the previous list, then rebuilds a parallel list
 * of view wrappers that feeds view types and binding. View holders come from a registry keyed by
 * view type and receive this adapter, so they can read selection, the salary flag and the
 * callbacks. The listItems and listItemViews lists must always have the same length and order,
 * because item count comes from one and view type and binding from the other.
 */
package com.stepstone.base.core.offerlist.presentation.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ListUpdateListener
import com.stepstone.base.core.offerlist.domain.ListItemMapper
import com.stepstone.base.core.offerlist.presentation.adapter.viewholder.ListItemViewHolder
import com.stepstone.base.core.offerlist.presentation.adapter.wrapper.item.ItemViewType
import com.stepstone.base.core.offerlist.presentation.adapter.wrapper.item.ItemWrapper
import com.stepstone.base.core.offerlist.presentation.adapter.wrapper.item.OfferItemDecoration
import app.contracts.FeatureResolver as SCFeatureResolver
import app.features.FeatureFlag
import injection.inject
import listadapter.ListItemDiffCallback
import listadapter.OfferListAdapter
import listitem.AttractorPlacement
import listitem.ListItem
import registry.ListItemViewHolderRegistry
import toothpick.ktp.delegate.EagerDelegateProvider

class ListItemAdapter(context: Context) :
    RecyclerView.Adapter<ListItemViewHolder<ItemViewType>>(), OfferListAdapter {
    /**
     * Filled by the inject() call in init, so the mapper and resolver must not be used before
     * construction finishes.
     */
    private val listItemMapper: ListItemMapper by EagerDelegateProvider(ListItemMapper::class.java)
    private val featureResolver: SCFeatureResolver by EagerDelegateProvider(SCFeatureResolver::class.java)

    init {
        inject()
    }

    val itemDecoration: RecyclerView.ItemDecoration =
        OfferItemDecoration(context, listOf(14, 13))

    override var resultsCallback: (() -> Unit)? = null
    override var alertBannerCallback: (() -> Unit)? = null
    override var listener: ListUpdateListener? = null

    override fun isSelected(position: Int) = position == selectedPosition

    override fun getItemCount() = listItems.size

    override fun getItemId(position: Int) = position.toLong()

    /**
     * Reads the wrapper list, not listItems; updateItems keeps both lists index-aligned.
     */
    override fun getItemViewType(position: Int) = listItemViews[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ListItemViewHolderRegistry.forViewType(viewType).create(parent, this)

    override fun onBindViewHolder(holder: ListItemViewHolder<ItemViewType>, position: Int) =
        holder.bind(listItemViews[position], position)

    private var selectedPosition = -1
    private var listItems: List<ListItem> = emptyList()

    // Offer items without attractor bait entries, used to number the offers
    private val offerItems get() = listItems.filterIsInstance<ListItem.Offer>().filterNot { it.placement == AttractorPlacement.ATTRACTOR_BAIT || it.placement == AttractorPlacement.ATTRACTOR_BAIT_FAKE }

    /**
     * Gives an offer its position among offerItems, which leaves out bait placements, and -1
     * otherwise. For example, [Offer A, bait B, Offer C, Footer] yields 0, -1, 1, -1. Bait B gets
     * -1 because indexOfFirst finds no match once it is filtered out. Matching is by listing id,
     * so two offers sharing an id both get the first index.
     */
    private fun findOfferIndex(position: Int) =
        when (val item = listItems[position]) {
            is ListItem.Offer -> offerItems.indexOfFirst { it.listing.id == item.listing.id }
            else -> -1
        }

    private var listItemViews: List<ItemWrapper<*>> = emptyList()

    /**
     * Returns null for non-offer rows such as the footer, and throws for an index outside the
     * list.
     */
    fun getOfferAt(index: Int) = listItems[index] as? ListItem.Offer

    fun updateItems(newItems: List<ListItem>, showUntilEndOfTheFeed: Boolean) {
        val newViewItems = newItems.toMutableList()
        if (!showUntilEndOfTheFeed) {
            newViewItems.add(ListItem.Footer)
        }

        // The diff must be computed while listItems still holds the old list, because the callback
        // compares old against new.
        val diffResult = DiffUtil.calculateDiff(ListItemDiffCallback(listItems, newViewItems))
        listItems = newViewItems
        // Rebuilt before dispatch, because dispatchUpdatesTo makes the RecyclerView call
        // getItemViewType and onBindViewHolder, which read this list.
        listItemViews = listItems.mapIndexed { index, item ->
            listItemMapper.map(item, findOfferIndex(index))
        }
        diffResult.dispatchUpdatesTo(this)
    }

    override fun isSalaryShown() = featureResolver.isEnabled(FeatureFlag.SHOW_SALARY_ON_RESULT_LIST)
}
