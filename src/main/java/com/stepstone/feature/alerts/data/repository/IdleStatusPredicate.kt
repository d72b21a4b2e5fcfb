/*
 * Treats an alert entity as idle when its status is none of CREATING, UPDATING or DELETING;
 * isAlertActive maps its lookup through it.
 */
package com.stepstone.feature.alerts.data.repository

import com.stepstone.base.db.model.SCAlert as AlertEntity
import com.stepstone.base.db.model.AlertStatus

internal object IdleStatusPredicate : (AlertEntity) -> Boolean {
    override fun invoke(it: AlertEntity): Boolean =
        it.alertStatus != AlertStatus.CREATING && it.alertStatus != AlertStatus.UPDATING && it.alertStatus != AlertStatus.DELETING
}
