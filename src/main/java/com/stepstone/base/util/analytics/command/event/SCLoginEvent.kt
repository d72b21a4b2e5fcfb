package com.stepstone.base.util.analytics.command.event

import android.app.Application

/** A session started for a signed-in user, with the login flow it came through. */
class SCLoginEvent(application: Application, loginFlowName: String) :
    AnalyticsEvent(application, "Login", mapOf("loginFlow" to loginFlowName))
