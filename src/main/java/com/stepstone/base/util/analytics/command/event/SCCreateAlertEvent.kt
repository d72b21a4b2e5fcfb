package com.stepstone.base.util.analytics.command.event

import android.app.Application
import com.stepstone.base.api.AlertApi as ButtonPropertiesApplier
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import com.stepstone.base.network.generic.JsonRequestBody

/** An alert was created; the alert, set after construction, is reported as the JSON it was sent as. */
class SCCreateAlertEvent(application: Application) : AnalyticsEvent(application) {

    private var alertApi: ButtonPropertiesApplier? = null

    fun setAlertApi(alertApi: ButtonPropertiesApplier?) {
        this.alertApi = alertApi
    }

    override fun trackAdobe(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        adobeAnalyticsReporter.trackEvent("Alert created", mapOf("alert" to (alertApi?.let { JsonRequestBody.of(it).content() } ?: "")))
    }
}
