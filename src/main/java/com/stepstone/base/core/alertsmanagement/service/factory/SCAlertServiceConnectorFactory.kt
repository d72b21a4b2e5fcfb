package com.stepstone.base.core.alertsmanagement.service.factory

import android.app.Application
import androidx.work.WorkManager
import com.stepstone.base.core.alertsmanagement.service.AlertServiceConnector
import toothpick.InjectConstructor

/** Makes a new connector to the alert work queue for each call. */
@InjectConstructor
class SCAlertServiceConnectorFactory(private val application: Application) {

    fun create(): AlertServiceConnector = AlertServiceConnector(WorkManager.getInstance(application))
}
