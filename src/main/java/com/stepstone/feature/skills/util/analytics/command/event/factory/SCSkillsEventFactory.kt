package com.stepstone.feature.skills.util.analytics.command.event.factory

import android.app.Application
import com.stepstone.base.util.analytics.command.event.AnalyticsEvent
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class SCSkillsEventFactory(private val application: Application) {

    fun createEvent(
        trackName: String,
        trackData: Map<String, String> = mutableMapOf()
    ): AnalyticsEvent = AnalyticsEvent(
        application = application,
        trackName = trackName,
        trackData = trackData
    )
}
