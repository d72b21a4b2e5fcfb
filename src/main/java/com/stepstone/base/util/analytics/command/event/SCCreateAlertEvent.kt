/*
 * Reports a created alert to Adobe as "Alert created", with the alert object serialized by Gson
 * into the "alert" value.
 */
package com.stepstone.base.util.analytics.command.event

import android.app.Application
import com.google.gson.Gson
import com.stepstone.base.api.AlertApi as ButtonPropertiesApplier
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter

/** An alert was created; the alert, set after construction, is reported as its JSON. */
class SCCreateAlertEvent(application: Application) : AnalyticsEvent(application) {

    private var alertApi: ButtonPropertiesApplier? = null

    fun setAlertApi(alertApi: ButtonPropertiesApplier?) {
        this.alertApi = alertApi
    }

    override fun trackAdobe(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        // If setAlertApi wasn't called before tracking, the alert value is an empty string.
        adobeAnalyticsReporter.trackEvent("Alert created", mapOf("alert" to (alertApi?.let { Gson().toJson(it) } ?: "")))
    }
}
