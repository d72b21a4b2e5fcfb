package com.stepstone.base.util.analytics

import com.stepstone.base.core.tracking.SCTrackingSessionManager
import tracking.TrackingParamsProvider
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import javax.inject.Singleton

/** Event ids are the tracking session id followed by a counter, unique within the app's run. */
@Singleton
class SCTrackingParamsProviderImpl @Inject constructor(
    private val trackingSessionManager: SCTrackingSessionManager
) : TrackingParamsProvider {

    private val eventCounter = AtomicLong()

    override fun getEventParameter(): String =
        "${trackingSessionManager.getSessionId()}_${eventCounter.incrementAndGet()}"
}
