/*
 * Shows alerts in a RecyclerView through a ListAdapter, which diffs each submitted list against
 * the previous one using DIFF. Listeners are stored as plain lambdas that default to no-ops, so
 * rows can be bound before any listener is set. A tap passes only the alert id, while the overflow
 * button passes the whole alert and its view. Each committed list change is forwarded with both
 * lists so callers can react to moved positions.
 */
package com.stepstone.feature.alerts.screen.list.adapter

import alerts.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.stepstone.feature.alerts.presentation.model.Alert
import toothpick.InjectConstructor

/**
 * Rows of the alert list: title and subtitle, a tap opens the alert's results, the overflow button
 * its menu. Each list change is reported with the previous and the current list.
 */
@InjectConstructor
class AlertsAdapter : ListAdapter<Alert, AlertsAdapter.AlertViewHolder>(DIFF) {

    /**
     * Setting a listener replaces the previous one; only one of each kind is held at a time.
     */
    private var itemClick: (String) -> Unit = {}
    private var menuItemClick: (Alert, View) -> Unit = { _, _ -> }
    private var positionChanged: (List<Alert>, List<Alert>) -> Unit = { _, _ -> }

    fun onItemClick(listener: (String) -> Unit) {
        itemClick = listener
    }

    fun onMenuItemClick(listener: (Alert, View) -> Unit) {
        menuItemClick = listener
    }

    fun onAdapterItemPositionChanged(listener: (List<Alert>, List<Alert>) -> Unit) {
        positionChanged = listener
    }

    /**
     * ListAdapter calls this after a submitted list is committed, so both lists here are the ones
     * the diff compared.
     */
    override fun onCurrentListChanged(previousList: List<Alert>, currentList: List<Alert>) {
        positionChanged(previousList, currentList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AlertViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.alert_list_item, parent, false))

    override fun onBindViewHolder(holder: AlertViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class AlertViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById(R.id.alert_item_title)
        private val subtitle: TextView = view.findViewById(R.id.alert_item_subtitle)
        private val menu: View = view.findViewById(R.id.alert_item_menu)

        fun bind(alert: Alert) {
            title.text = alert.title
            subtitle.text = alert.subtitle
            // Listeners are set again on every bind, so a recycled holder always reports the alert
            // it now shows.
            itemView.setOnClickListener { itemClick(alert.id) }
            menu.setOnClickListener { menuItemClick(alert, it) }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Alert>() {
            // Rows are matched by id alone, so a PushAlert and an EmailAlert with the same id
            // count as the same row.
            override fun areItemsTheSame(oldItem: Alert, newItem: Alert) = oldItem.id == newItem.id
            // Data class equality compares every field, so a push alert whose frequency changes is
            // rebound even when its title and subtitle stay the same.
            override fun areContentsTheSame(oldItem: Alert, newItem: Alert) = oldItem == newItem
        }
    }
}
