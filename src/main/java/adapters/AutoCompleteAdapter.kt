/*
 * Shows autocomplete suggestions in a RecyclerView. getItemViewType turns each item's
 * viewHolderType into an int, and onCreateViewHolder turns that int back into a
 * SuggestionViewType, which builds the holder with the shared listener.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import autocomplete.SuggestionViewType
import suggestion.AutoCompleteViewModel
import suggestion.SuggestionListener
import suggestion.SuggestionViewHolder

/** The rows of the autocomplete list, each drawn by the view holder of its view type. */
class AutoCompleteAdapter(
    private val items: MutableList<AutoCompleteViewModel>,
    private val listener: SuggestionListener
) : RecyclerView.Adapter<SuggestionViewHolder>() {

    /**
     * Refills the list passed to the constructor in place, so any caller holding that list sees
     * the new items; the full notify then redraws every row.
     */
    fun setItems(newItems: List<AutoCompleteViewModel>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = items[position].viewHolderType.getViewTypeId()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder =
        SuggestionViewType.forViewTypeId(viewType).createViewHolder(parent, listener)

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size
}
