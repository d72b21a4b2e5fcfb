package com.stepstone.feature.alerts.presentation.navigator

import android.content.Intent
import android.provider.Settings
import com.stepstone.base.common.activity.SCActivity
import scope.ActivityScope
import toothpick.InjectConstructor

/** Opens the system's notification settings of this app, where alert notifications are switched. */
@ActivityScope
@InjectConstructor
class AlertsSettingsNavigator(private val activity: SCActivity) {

    fun openAlertsSettings(): Boolean {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        activity.startActivity(intent)
        return true
    }
}
