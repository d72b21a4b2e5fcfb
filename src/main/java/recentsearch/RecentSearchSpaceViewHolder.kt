package recentsearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import resources.R

/** A blank gap between the search button and the rows below it. */
class RecentSearchSpaceViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup) = RecentSearchSpaceViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.sc_item_recent_search_space, parent, false)
        )
    }
}
