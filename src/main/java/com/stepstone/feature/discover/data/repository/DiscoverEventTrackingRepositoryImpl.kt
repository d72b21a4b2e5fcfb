/*
 * Sends the discover analytics event. Each trackDiscoverEvent call asks DiscoverEventFactory for a
 * command and passes it to SCTrackerManager, returning whatever track returns.
 */
package com.stepstone.feature.discover.data.repository

import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.feature.discover.util.analytics.command.event.DiscoverEventFactory
import tracking.RecommendationsRepository
import toothpick.InjectConstructor

@InjectConstructor
class DiscoverEventTrackingRepositoryImpl(private val trackerManager: SCTrackerManager, private val eventFactory: DiscoverEventFactory) : RecommendationsRepository {

    override fun trackDiscoverEvent() = trackerManager.track(eventFactory.createCommand())

}
