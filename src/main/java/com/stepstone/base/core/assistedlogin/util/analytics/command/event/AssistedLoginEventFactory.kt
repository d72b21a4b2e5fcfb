package com.stepstone.base.core.assistedlogin.util.analytics.command.event

import android.app.Application
import com.stepstone.base.util.analytics.command.event.AnalyticsEvent
import toothpick.InjectConstructor

/**
 * Builds the analytics events of assisted login.
 */
@InjectConstructor
class AssistedLoginEventFactory(private val application: Application) {

    fun createSmartLockStateEvent(smartLockState: String) =
        AnalyticsEvent(application, "Smart Lock state", mapOf("smartLockState" to smartLockState))

    /**
     * An empty cid is sent as is: the registration is tracked even when no campaign id is known.
     */
    fun createNativeRegistrationEvent(cidTrackingCode: String) =
        AnalyticsEvent(application, "Native registration", mapOf("cid" to cidTrackingCode))
}
