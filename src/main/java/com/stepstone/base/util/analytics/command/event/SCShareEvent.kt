package com.stepstone.base.util.analytics.command.event

import android.app.Application

/** Reported as "Share". */
class SCShareEvent(application: Application) : AnalyticsEvent(application, "Share")
