/*
 * Binds one offer into a recycled row view and wires its two click targets back to the adapter.
 * Views are looked up once per holder, and bind overwrites every field and listener, because the
 * holder is reused for other offers.
 */
package com.stepstone.base.core.offerlist.presentation.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resources.R
import com.stepstone.base.core.offerlist.presentation.adapter.wrapper.item.ItemViewType
import com.stepstone.base.core.offerlist.presentation.adapter.wrapper.item.ItemWrapper
import listadapter.OfferListAdapter

/**
 * Row of one offer: title, company, location and (where the adapter shows salaries) the salary.
 * A click opens the offer, the save button saves it; both report the row position and the offer's
 * number to the adapter's listener.
 */
class OfferRowViewHolder(itemView: View, private val adapter: OfferListAdapter) :
    ListItemViewHolder<ItemViewType.Offer>(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.sc_result_list_row_title)
    private val companyView: TextView = itemView.findViewById(R.id.sc_result_list_row_company)
    private val locationView: TextView = itemView.findViewById(R.id.sc_result_list_row_location)
    private val salaryView: TextView = itemView.findViewById(R.id.sc_result_list_row_salary)
    private val saveView: View = itemView.findViewById(R.id.sc_result_list_row_save)

    override fun bind(resultListItem: ItemWrapper<out ItemViewType.Offer>, position: Int) {
        val content = resultListItem.content
        val offer = content.offer
        titleView.text = offer.title
        companyView.text = offer.companyName
        locationView.text = offer.location
        // The salary is hidden when the adapter turns salaries off or the salary text is blank.
        // The text is still set, so a reused row keeps no old value.
        val showSalary = adapter.isSalaryShown() && offer.salary.isNotBlank()
        salaryView.text = offer.salary
        salaryView.visibility = if (showSalary) View.VISIBLE else View.GONE
        saveView.isSelected = offer.isSaved
        // The selection comes from the adapter by position, not from the offer.
        itemView.isSelected = adapter.isSelected(position)

        // A row click reports the bind position and offerIndex through onRangeChanged. A tap does
        // nothing while the adapter's listener is null.
        itemView.setOnClickListener { adapter.listener?.onRangeChanged(position, content.offerIndex) }
        // The save button reports the same two values through onRangeMoved.
        saveView.setOnClickListener { adapter.listener?.onRangeMoved(position, content.offerIndex) }
    }

    companion object {
        /**
         * Inflates with the parent's layout params but does not attach, because RecyclerView adds
         * the view itself.
         */
        fun create(parent: ViewGroup, adapter: OfferListAdapter) = OfferRowViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.sc_result_list_row_offer, parent, false),
            adapter
        )
    }
}
