/*
 * Records discover page views. Each call turns the value and first-page flag into one command
 * through SCDiscoverPageViewFactory and passes it to SCTrackerManager; nothing is cached between
 * calls.
 */
package com.stepstone.feature.discover.data.repository

import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.feature.discover.util.analytics.command.pageview.SCDiscoverPageViewFactory
import tracking.RecommendationsDataSource
import toothpick.InjectConstructor

@InjectConstructor
class SCDiscoverPageViewTrackingRepositoryImpl(private val trackerManager: SCTrackerManager,
                                               private val pageViewFactory: SCDiscoverPageViewFactory)
    : RecommendationsDataSource {

    override fun trackPageView(value: String, isFirstPage: Boolean) =
            trackerManager.track(pageViewFactory.createCommand(value, isFirstPage))

}
