package com.stepstone.base.util.analytics.command.event

import android.app.Application

/** Reported as "Failure" with the failureType. */
class SCFailureEvent(application: Application, failureType: String) : AnalyticsEvent(application, "Failure", mapOf("failureType" to failureType))
