/*
 * Turns assisted-login tracking requests into analytics events: each method has
 * AssistedLoginEventFactory build the event from its single string argument and passes it straight
 * to SCTrackerManager.track, keeping no state of its own.
 */
package com.stepstone.base.core.assistedlogin.data.services

import com.stepstone.base.core.assistedlogin.util.analytics.command.event.AssistedLoginEventFactory
import com.stepstone.base.util.analytics.SCTrackerManager
import assistedlogin.AssistedLoginEventTrackingRepository
import toothpick.InjectConstructor

@InjectConstructor
class AssistedLoginEventTrackingRepositoryImpl(
    private val trackerManager: SCTrackerManager,
    private val eventFactory: AssistedLoginEventFactory

) : AssistedLoginEventTrackingRepository {

    override fun trackSmartLockState(smartLockState: String) {
        trackerManager.track(eventFactory.createSmartLockStateEvent(smartLockState))
    }

    override fun trackNativeRegistration(cidTrackingCode: String) {
        trackerManager.track(eventFactory.createNativeRegistrationEvent(cidTrackingCode))
    }
}
