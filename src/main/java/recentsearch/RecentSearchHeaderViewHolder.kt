/*
 * Holds the recent-search header row, whose layout create inflates.
 */
package recentsearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import resources.R

/** The "Recent searches" title above the recent search rows. */
class RecentSearchHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        /**
         * JvmStatic lets Java call RecentSearchHeaderViewHolder.create(parent); inflating with
         * attachToRoot false leaves adding the view to the RecyclerView.
         */
        @JvmStatic
        fun create(parent: ViewGroup) = RecentSearchHeaderViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.sc_item_recent_search_header, parent, false)
        )
    }
}
