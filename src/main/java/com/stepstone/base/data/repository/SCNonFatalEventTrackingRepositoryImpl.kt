/*
 * Forwards each error-reporting call to the analytics tracker as an event from the non-fatal
 * exception event factory. Every method builds exactly one event, from its argument where it has
 * one, and tracks it at once. No state is kept between calls, so the order of calls matters only
 * to the tracker.
 */
package com.stepstone.base.data.repository

import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.base.util.analytics.command.event.factory.SCNonFatalExceptionEventFactory
import javax.inject.Inject
import javax.inject.Singleton
import app.repository.ErrorReporter

@Singleton
class SCNonFatalEventTrackingRepositoryImpl @Inject constructor(
    private val trackerManager: SCTrackerManager,
    private val eventFactory: SCNonFatalExceptionEventFactory
) : ErrorReporter {

    override fun dismiss() {
        trackerManager.track(eventFactory.createDismissEvent())
    }

    override fun reportException(cause: Throwable) {
        trackerManager.track(eventFactory.createExceptionEvent(cause))
    }

    override fun retry() {
        trackerManager.track(eventFactory.createRetryEvent())
    }

    override fun showInfo(message: String) {
        trackerManager.track(eventFactory.createShowInfoEvent(message))
    }

    override fun showWarning(message: String) {
        trackerManager.track(eventFactory.createShowWarningEvent(message))
    }

    override fun showMessage(message: String) {
        trackerManager.track(eventFactory.createShowMessageEvent(message))
    }

    override fun showError(message: String) {
        trackerManager.track(eventFactory.createShowErrorEvent(message))
    }

    override fun hideError() {
        trackerManager.track(eventFactory.createHideErrorEvent())
    }

    override fun clearErrors() {
        trackerManager.track(eventFactory.createClearErrorsEvent())
    }

    override fun reportError(message: String) {
        trackerManager.track(eventFactory.createReportErrorEvent(message))
    }
}
