package com.stepstone.base.util.analytics.command.event

import android.app.Application

/** Whether an action succeeded. */
class SCSuccessEvent(application: Application, wasSuccessful: Boolean) :
    AnalyticsEvent(application, "Success", mapOf("successful" to wasSuccessful.toString()))
