/*
 * A vertical row for one recent search. It inflates its layout into itself and binds the two text
 * views once. setRecentSearch then fills them, putting localized "all jobs" or "all locations"
 * text in place of a blank value.
 */
package com.stepstone.base.screen.search.component

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.drawable2.ResourceIds
import com.stepstone.base.db.model.RecentSearch
import resources.R

/** One recent search: what was searched for (the keyword's text, its id), and where ("all jobs" / "all locations" when blank). */
class SCRecentSearchItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val whatView: TextView
    private val whereView: TextView

    init {
        orientation = VERTICAL
        // The layout is attached to this view, so the findViewById calls below find its children
        // here.
        inflate(context, R.layout.sc_component_recent_search_item, this)
        whatView = findViewById(R.id.sc_recent_search_item_what)
        whereView = findViewById(R.id.sc_recent_search_item_where)
    }

    fun setRecentSearch(search: RecentSearch) {
        // For example, a search whose what id is "" or only spaces shows the "all jobs" string
        // instead of an empty line.
        whatView.text = search.what.id.ifBlank { context.getString(ResourceIds.search_all_jobs) }
        whereView.text = search.where.ifBlank { context.getString(ResourceIds.search_all_locations) }
    }
}
