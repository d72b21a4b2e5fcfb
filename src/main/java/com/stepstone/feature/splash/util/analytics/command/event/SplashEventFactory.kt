package com.stepstone.feature.splash.util.analytics.command.event

import android.app.Application
import com.stepstone.base.util.analytics.command.event.AnalyticsEvent
import toothpick.InjectConstructor

/** Builds the analytics events of the splash and deep-link screens. */
@InjectConstructor
class SplashEventFactory(private val application: Application) {

    /** A one-click apply from a deep link could not be finished; the job ad opened instead. */
    fun createSplashEvent() = AnalyticsEvent(application, "Deep link apply failure")
}
