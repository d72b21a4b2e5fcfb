/*
 * Wraps a track name and its parameters into an AnalyticsEvent bound to the injected Application;
 * the caller decides when and where that event is sent.
 */
package com.stepstone.feature.firstvisit.util.analytics.command.event.factory

import android.app.Application
import com.stepstone.base.util.analytics.command.event.AnalyticsEvent
import toothpick.InjectConstructor

/**
 * Builds the analytics events of the onboarding screens.
 */
@InjectConstructor
class FirstVisitEventFactory(private val application: Application) {

    fun createEvent(trackName: String, params: Map<String, String>) = AnalyticsEvent(application, trackName, params)
}
