/*
 * Reports the three outcomes of the push-notification bottom sheet (opt-in, later, dismissal) to
 * analytics; each method builds one event through the factory and hands it straight to the tracker
 * manager, with no state kept between calls.
 */
package com.stepstone.base.core.ui.bottomsheet

import androidx.lifecycle.ViewModel
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.base.util.analytics.command.event.factory.SCEventFactory
import toothpick.InjectConstructor

@InjectConstructor
class PushNotificationsBottomSheetDialogViewModel(
    private val trackerManager: SCTrackerManager,
    private val eventFactory: SCEventFactory
) : ViewModel() {

    fun trackOptIn() = trackerManager.track(eventFactory.createPushNotificationsOptInEvent())

    fun trackLater() = trackerManager.track(eventFactory.createPushNotificationsLaterEvent())

    fun trackDismissal() = trackerManager.track(eventFactory.createPushNotificationsDismissedEvent())
}
