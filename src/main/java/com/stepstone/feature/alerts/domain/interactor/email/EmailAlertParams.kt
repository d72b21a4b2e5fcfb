package com.stepstone.feature.alerts.domain.interactor.email

/**
 * The e-mail part of a new alert: whether an e-mail alert is wanted, and to which address (null:
 * the signed-in user's).
 */
data class EmailAlertParams(
    val email: String? = null,
    val isEnabled: Boolean
)
