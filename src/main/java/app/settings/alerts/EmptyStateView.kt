/*
 * View contract to show or hide the empty state and to set alerts enabled.
 */
package app.settings.alerts

import mvp.BaseView

interface EmptyStateView : BaseView {
    fun showEmptyState()
    fun hideEmptyState()
    fun setAlertsEnabled(value: Boolean)
}
