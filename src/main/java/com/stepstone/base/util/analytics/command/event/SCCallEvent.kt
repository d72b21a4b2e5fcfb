package com.stepstone.base.util.analytics.command.event

import android.app.Application

/** Reported as "Call". */
class SCCallEvent(application: Application) : AnalyticsEvent(application, "Call")
