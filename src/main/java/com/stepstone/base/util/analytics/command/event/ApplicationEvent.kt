package com.stepstone.base.util.analytics.command.event

import android.app.Application

/** The reminder to finish the onboarding was shown as a notification. */
class ApplicationEvent(application: Application) :
    AnalyticsEvent(application, "mobile_notifications_onboarding-not-completed_received")
