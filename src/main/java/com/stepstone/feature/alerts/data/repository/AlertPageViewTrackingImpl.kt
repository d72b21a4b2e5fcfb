/*
 * Reports page views of the alert screens as AlertPageView commands, which send them to Adobe
 * under the alerts section.
 */
package com.stepstone.feature.alerts.data.repository

import android.app.Application
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.feature.alerts.data.AlertPageViewTracking
import toothpick.InjectConstructor
import javax.inject.Singleton

@Singleton
@InjectConstructor
class AlertPageViewTrackingImpl(
    private val application: Application,
    private val trackerManager: SCTrackerManager
) : AlertPageViewTracking {

    /**
     * Being an operator, this is called as tracking(pageName).
     */
    override fun invoke(pageName: String) {
        trackerManager.track(AlertPageView(application, pageName))
    }
}
