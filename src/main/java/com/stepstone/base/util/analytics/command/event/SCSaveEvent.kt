package com.stepstone.base.util.analytics.command.event

import android.app.Application

/** Reported as "Save". */
class SCSaveEvent(application: Application) : AnalyticsEvent(application, "Save")
