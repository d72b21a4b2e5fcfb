/*
 * Holds one shared top-level default alert frequency of once a day.
 */
package app.alerts

import com.stepstone.base.db.model.AlertFrequency

val defaultFrequency: AlertFrequency = AlertFrequency.ONCE_A_DAY
