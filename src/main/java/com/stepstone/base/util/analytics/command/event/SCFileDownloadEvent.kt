package com.stepstone.base.util.analytics.command.event

import android.app.Application

/** Reported as "File downloaded" with the fileType. */
class SCFileDownloadEvent(application: Application, fileType: String) : AnalyticsEvent(application, "File downloaded", mapOf("fileType" to fileType))
