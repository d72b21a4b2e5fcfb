package com.stepstone.feature.splash.data.service

import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.feature.splash.util.analytics.command.event.SplashEventFactory
import sn.SplashEventTrackingRepository
import toothpick.InjectConstructor

@InjectConstructor
class SplashEventTrackingRepositoryImpl(
    private val trackerManager: SCTrackerManager,
    private val eventFactory: SplashEventFactory
) : SplashEventTrackingRepository {

    override fun trackSplashEvent() {
        trackerManager.track(eventFactory.createSplashEvent())
    }
}
