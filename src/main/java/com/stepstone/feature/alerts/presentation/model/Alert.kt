package com.stepstone.feature.alerts.presentation.model

import com.stepstone.base.db.model.AlertFrequency

/** A row of the alert list as shown: what the alert searches for (title) and where (subtitle). */
sealed class Alert {
    abstract val id: String
    abstract val title: String
    abstract val subtitle: String
}

data class PushAlert(
    override val id: String,
    override val title: String,
    override val subtitle: String,
    val frequency: AlertFrequency?
) : Alert()

data class EmailAlert(
    override val id: String,
    override val title: String,
    override val subtitle: String
) : Alert()
