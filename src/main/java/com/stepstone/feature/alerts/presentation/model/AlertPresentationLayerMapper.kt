/*
 * Turns the stored push alerts and the listing models of e-mail alerts into the rows the alert
 * list shows; the two mappers keep no state and can be called in any order.
 */
package com.stepstone.feature.alerts.presentation.model

import app.alerts.items.ListingApiModel
import toothpick.InjectConstructor
import app.alerts.items.PushAlert as StoredPushAlert

@InjectConstructor
class AlertPresentationLayerMapper {

    fun mapPushAlert(alert: StoredPushAlert): PushAlert =
        with(alert.alert) {
            // A stored alert without an id gets an empty string as its id.
            PushAlert(
                id = alertId.orEmpty(),
                title = searchCriteriaModel.what.description,
                subtitle = searchCriteriaModel.getCriteriaSummary(),
                frequency = frequency
            )
        }

    fun mapEmailAlert(alert: ListingApiModel): EmailAlert =
        EmailAlert(id = alert.id, title = alert.keyword, subtitle = alert.location)
}
