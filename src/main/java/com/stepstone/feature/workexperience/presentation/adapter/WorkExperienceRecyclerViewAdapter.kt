/*
 * Renders work experience entries as RecyclerView rows through ListAdapter. ListAdapter diffs each
 * submitted list against the shown one with DIFF and rebinds only rows that changed. Each bind
 * writes the three texts and sets both button listeners. Those listeners read onEditClick and
 * onDeleteClick when clicked, so listeners set after binding still take effect.
 */
package com.stepstone.feature.workexperience.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.stepstone.base.domain.model.WorkExperienceModel
import com.stepstone.base.presentation.profile.ErrorLabelCreator
import com.stepstone.base.util.DateFormatter
import resources.R

/**
 * Rows of the work experience list: position, company and period (a missing start date shown as an
 * error label); a row's edit and remove buttons call the listeners set here.
 */
class WorkExperienceRecyclerViewAdapter(
    private val dateFormatter: DateFormatter,
    private val errorLabelCreator: ErrorLabelCreator
) : ListAdapter<WorkExperienceModel, WorkExperienceRecyclerViewAdapter.ViewHolder>(DIFF) {

    /**
     * The default no-ops make a click harmless before any listener is set.
     */
    private var onEditClick: (WorkExperienceModel) -> Unit = {}
    private var onDeleteClick: (WorkExperienceModel) -> Unit = {}

    fun setOnEditClick(listener: (WorkExperienceModel) -> Unit) {
        onEditClick = listener
    }

    fun setOnDeleteClick(listener: (WorkExperienceModel) -> Unit) {
        onDeleteClick = listener
    }

    /** Shows [items]; [onApplied] runs once the list shows them. */
    fun submit(items: List<WorkExperienceModel>, onApplied: () -> Unit) = submitList(items) { onApplied() }

    /**
     * The parent is passed so the row gets RecyclerView layout params, but the row is not
     * attached, because RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.work_experience_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val positionView: TextView = view.findViewById(R.id.work_experience_item_position)
        private val companyView: TextView = view.findViewById(R.id.work_experience_item_company)
        private val periodView: TextView = view.findViewById(R.id.work_experience_item_period)
        private val editButton: View = view.findViewById(R.id.work_experience_item_edit)
        private val deleteButton: View = view.findViewById(R.id.work_experience_item_delete)

        fun bind(model: WorkExperienceModel) {
            positionView.text = model.position
            companyView.text = model.companyName
            // The first matching branch wins. A blank start date shows the error label even when
            // the entry is a current job. A current job, or an entry with no end date, shows an
            // open-ended period: start 03/2019 with end null gives the current-period string
            // holding only the formatted start.
            periodView.text = when {
                model.startDate.isBlank() -> errorLabelCreator.createErrorLabel(R.string.profile_work_experience_start_date_missing)
                model.isCurrentJob || model.endDate.isNullOrBlank() ->
                    itemView.context.getString(R.string.profile_work_experience_period_current, dateFormatter.formatMonthAndYear(model.startDate))
                else -> itemView.context.getString(R.string.profile_work_experience_period,
                    dateFormatter.formatMonthAndYear(model.startDate), dateFormatter.formatMonthAndYear(model.endDate))
            }
            // Listeners are replaced on every bind because holders are recycled. Capturing model
            // ties each click to the entry the row shows now.
            editButton.setOnClickListener { onEditClick(model) }
            deleteButton.setOnClickListener { onDeleteClick(model) }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<WorkExperienceModel>() {
            // Rows count as the same item when their ids match. They are rebound only when the
            // models differ by equals.
            override fun areItemsTheSame(oldItem: WorkExperienceModel, newItem: WorkExperienceModel) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: WorkExperienceModel, newItem: WorkExperienceModel) = oldItem == newItem
        }
    }
}
