package com.stepstone.base.screen.searchresult.fragment.list.component.sorting

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import com.stepstone.base.screen.searchresult.fragment.list.widget.SCResultListFloatingActionButton
import resources.R
import sorting.ListingContext

/** The popup listing the sorting options of the result list; a pick goes to [onSortingOptionSelected]. */
class SCSortingPopupMenu(context: Context) : ListPopupWindow(context) {

    private val options = ListingContext.values().toList()

    var onSortingOptionSelected: ((ListingContext) -> Unit)? = null

    init {
        val labels = options.map { option ->
            context.getString(
                when (option) {
                    ListingContext.RELEVANCE_DESCENDING -> R.string.result_list_sorting_relevance
                    ListingContext.DATE_DESCENDING -> R.string.result_list_sorting_date
                }
            )
        }
        setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, labels))
        isModal = true
        setOnItemClickListener { _, _, position, _ ->
            onSortingOptionSelected?.invoke(options[position])
            dismiss()
        }
    }

    /** The popup opens as wide as the filters button it belongs to. */
    fun bindFiltersButton(button: SCResultListFloatingActionButton) {
        width = button.width
    }

    /** Marks [option] as the current one; call after show(), when the list exists. */
    fun setSelectedOption(option: ListingContext) {
        listView?.apply {
            choiceMode = android.widget.AbsListView.CHOICE_MODE_SINGLE
            setItemChecked(options.indexOf(option), true)
        }
    }
}
