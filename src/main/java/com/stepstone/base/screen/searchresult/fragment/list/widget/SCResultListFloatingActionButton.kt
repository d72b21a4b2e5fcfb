package com.stepstone.base.screen.searchresult.fragment.list.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import resources.R
import sorting.ListingContext

/**
 * The floating button over the result list: a filters part (with the number of selected filters)
 * and a sorting part. Its mode says which parts show: [MODE_FILTERS_AND_SORTING],
 * [MODE_FILTERS_ONLY] or [MODE_HIDDEN].
 */
class SCResultListFloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        const val MODE_FILTERS_AND_SORTING = 1
        const val MODE_FILTERS_ONLY = 2
        const val MODE_HIDDEN = 3
    }

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.sc_result_list_floating_action_button, this, true)
    }

    /** The filters part; contextual hints are anchored to it. */
    val filtersContainer: View = findViewById(R.id.result_list_filters_container)
    private val filtersCount: TextView = findViewById(R.id.result_list_filters_count)
    private val sortingButton: View = findViewById(R.id.result_list_sorting_button)

    /** The sorting picked last; the list starts sorted by relevance. */
    var currentSortingOption: ListingContext = ListingContext.RELEVANCE_DESCENDING

    fun setMode(mode: Int) {
        visibility = if (mode == MODE_HIDDEN) GONE else VISIBLE
        sortingButton.visibility = if (mode == MODE_FILTERS_AND_SORTING) VISIBLE else GONE
    }

    /** Shows the count beside "Filters", or nothing when no filter is selected. */
    fun setSelectedFiltersCount(count: Int) {
        filtersCount.text = count.toString()
        filtersCount.visibility = if (count > 0) VISIBLE else GONE
    }

    fun setOnFiltersClickListener(listener: (View) -> Unit) {
        filtersContainer.setOnClickListener(listener)
    }

    fun setOnSortingClickListener(listener: (View) -> Unit) {
        sortingButton.setOnClickListener(listener)
    }
}
