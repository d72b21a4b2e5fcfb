/*
 * Implements the splash tracking repository by asking SplashEventFactory for a splash event and
 * handing it to SCTrackerManager, so each trackFailure call builds and sends one new event.
 */
package com.stepstone.feature.splash.data.service

import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.feature.splash.util.analytics.command.event.SplashEventFactory
import com.stepstone.feature.splash.domain.repository.SplashEventTrackingRepository
import toothpick.InjectConstructor

@InjectConstructor
class SplashEventTrackingRepositoryImpl(
    private val trackerManager: SCTrackerManager,
    private val eventFactory: SplashEventFactory
) : SplashEventTrackingRepository {

    override fun trackFailure() {
        trackerManager.track(eventFactory.createSplashEvent())
    }
}
