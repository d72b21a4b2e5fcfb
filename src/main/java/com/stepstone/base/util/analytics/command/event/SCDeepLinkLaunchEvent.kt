package com.stepstone.base.util.analytics.command.event

import android.app.Application
import android.net.Uri

/** The app was opened by a deep link. */
class SCDeepLinkLaunchEvent(application: Application, deepLinkUri: Uri) :
    AnalyticsEvent(application, "Deep link launch", mapOf("uri" to deepLinkUri.toString()))
