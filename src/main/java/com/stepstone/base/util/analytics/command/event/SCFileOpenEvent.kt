package com.stepstone.base.util.analytics.command.event

import android.app.Application

/** Reported as "File opened" with the fileType. */
class SCFileOpenEvent(application: Application, fileType: String) : AnalyticsEvent(application, "File opened", mapOf("fileType" to fileType))
