package model

/** What the alert results screen needs: the id of the alert whose listings it shows. */
data class AlertResultsArgs(val alertId: String)
