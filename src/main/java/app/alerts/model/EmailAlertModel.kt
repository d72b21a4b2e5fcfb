/*
 * Holds the data for one email alert as built by toEmailAlert. When not passed, radius defaults to
 * -1 and sinceDate defaults to 0.
 */
package app.alerts.model

import com.stepstone.base.db.model.FilterValue
import com.stepstone.base.domain.model.AlertSource

data class EmailAlertModel(
    val email: String,
    val source: AlertSource,
    val where: String,
    val radius: Int = -1,
    val sinceDate: Long = 0,
    val filterItems: List<FilterValue>,
    val what: WhatCriteria,
)
