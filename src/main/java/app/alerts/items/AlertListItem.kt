package app.alerts.items

/** One row of the alert list, before it is shaped for display: a push alert or an e-mail alert. */
sealed class AlertListItem {

    data class PushAlertItem(val alert: PushAlert) : AlertListItem()

    data class EmailAlertItem(val alert: ListingApiModel) : AlertListItem()
}
