package com.stepstone.base.util.analytics.command.event

import android.app.Application

/** Reported as "Hint" with the hintType. */
class SCHintEvent(application: Application, hintType: String) : AnalyticsEvent(application, "Hint", mapOf("hintType" to hintType))
