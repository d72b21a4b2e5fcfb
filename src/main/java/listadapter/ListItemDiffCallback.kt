/*
 * Tells DiffUtil how old result rows map onto new ones, so the adapter animates moves and changes
 * rather than rebinding every row.
 */
package listadapter

import androidx.recyclerview.widget.DiffUtil
import listitem.ListItem

/** Offers are the same item when their ids match; other rows when they are equal. */
class ListItemDiffCallback(
    private val oldItems: List<ListItem>,
    private val newItems: List<ListItem>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // For example, an offer whose listing changed but kept its id is the same item;
        // areContentsTheSame then returns false, so the row is rebound in place.
        return if (oldItem is ListItem.Offer && newItem is ListItem.Offer) {
            oldItem.listing.id == newItem.listing.id
        } else {
            oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
