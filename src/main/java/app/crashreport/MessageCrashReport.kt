/*
 * An analytics event that reports by writing the message given at construction to the crash
 * reporter's log.
 */
package app.crashreport

import android.app.Application
import com.stepstone.base.core.tracking.reporter.SCCrashlyticsReporter
import com.stepstone.base.util.analytics.command.event.AnalyticsEvent

class MessageCrashReport(application: Application, private val message: String) : AnalyticsEvent(application) {
    override fun report(crashlyticsReporter: SCCrashlyticsReporter) = crashlyticsReporter.log(message)
}
