package com.stepstone.base.util.analytics.command.event

import android.app.Application

/** The user logged out: how, and from where in the app. */
class SCLogoutEvent(application: Application, logoutType: String, userJourneyPoint: String?) :
    AnalyticsEvent(application, "Logout", mapOf("logoutType" to logoutType, "journeyPoint" to userJourneyPoint.orEmpty()))
