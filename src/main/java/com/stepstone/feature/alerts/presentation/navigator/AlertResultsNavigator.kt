/*
 * Builds and starts the intent that shows one alert's listings. Both a source string and a
 * results-screen entry point mark the alert list as the origin.
 */
package com.stepstone.feature.alerts.presentation.navigator

import android.app.Activity
import com.stepstone.base.common.entrypoint.SCSearchResultsScreenEntryPoint
import model.AlertResultsArgs
import navigation.AlertResultsIntentFactory
import toothpick.InjectConstructor

/** Opens the listings of one alert from the alert list. */
@InjectConstructor
class AlertResultsNavigator(private val alertResultsIntentFactory: AlertResultsIntentFactory) {

    /**
     * Only the alert id is read from args; the activity passed in both builds the intent and
     * starts it.
     */
    fun openAlertResults(activity: Activity, args: AlertResultsArgs) {
        activity.startActivity(
            alertResultsIntentFactory.createAlertResultsIntent(
                activity, args.alertId, ALERT_LIST_SOURCE, SCSearchResultsScreenEntryPoint.Alerts.AlertList
            )
        )
    }

    private companion object {
        const val ALERT_LIST_SOURCE = "alert_list"
    }
}
