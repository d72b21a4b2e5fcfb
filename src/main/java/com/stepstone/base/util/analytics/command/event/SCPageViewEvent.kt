package com.stepstone.base.util.analytics.command.event

import android.app.Application

/** Reported as "Page view". */
class SCPageViewEvent(application: Application) : AnalyticsEvent(application, "Page view")
