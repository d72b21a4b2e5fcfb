/*
 * Builds crash-report events for the error UI. The factory holds only the Application, so each
 * call makes a fresh object and calls share no state. Breadcrumbs differ only by their fixed
 * prefix. An exception becomes the private event below, which keeps the Throwable itself rather
 * than text.
 */
package com.stepstone.base.util.analytics.command.event.factory

import android.app.Application
import app.crashreport.MessageCrashReport
import com.stepstone.base.core.tracking.reporter.SCCrashlyticsReporter
import javax.inject.Inject
import javax.inject.Singleton
import tracking.CrashlyticsEvent

/**
 * Events of the error UI for crash reporting: each step is a breadcrumb line, an exception is a
 * non-fatal report.
 */
@Singleton
class SCNonFatalExceptionEventFactory @Inject constructor(private val application: Application) {

    /**
     * The cause is stored unchanged; it reaches the reporter only when the returned event's report
     * is called.
     */
    fun createExceptionEvent(cause: Throwable): CrashlyticsEvent = NonFatalExceptionEvent(application, cause)

    fun createDismissEvent() = breadcrumb("Error dismissed")

    fun createRetryEvent() = breadcrumb("Retry after error")

    /**
     * The message is appended as given, so an empty message leaves only the prefix, e.g. "Info
     * shown: ".
     */
    fun createShowInfoEvent(message: String) = breadcrumb("Info shown: $message")

    fun createShowWarningEvent(message: String) = breadcrumb("Warning shown: $message")

    fun createShowMessageEvent(message: String) = breadcrumb("Message shown: $message")

    fun createShowErrorEvent(message: String) = breadcrumb("Error shown: $message")

    fun createHideErrorEvent() = breadcrumb("Error hidden")

    fun createClearErrorsEvent() = breadcrumb("Errors cleared")

    fun createReportErrorEvent(message: String) = breadcrumb("Error: $message")

    /**
     * Every breadcrumb method ends here, so a new prefix is the only thing a new one needs.
     */
    private fun breadcrumb(message: String) = MessageCrashReport(application, message)

    private class NonFatalExceptionEvent(application: Application, private val cause: Throwable) :
        CrashlyticsEvent(application) {

        // Reporting hands the stored cause straight to logException; the event carries nothing
        // else.
        override fun report(crashlyticsReporter: SCCrashlyticsReporter) = crashlyticsReporter.logException(cause)
    }
}
