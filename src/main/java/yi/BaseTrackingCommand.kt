package yi

import android.app.Application
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import com.stepstone.base.core.tracking.reporter.FacebookAnalyticsReporter
import com.stepstone.base.core.tracking.reporter.SCAdjustReporter
import com.stepstone.base.core.tracking.reporter.SCCrashlyticsReporter
import com.stepstone.base.core.tracking.reporter.SCFirebaseAnalyticsReporter
import com.stepstone.base.core.tracking.reporter.SCSSAReporter

/**
 * One thing to report. Each registered tracker calls the hook for its own reporter; a command
 * overrides the hooks of the reporters it reports to, the others send nothing.
 */
abstract class BaseTrackingCommand(protected val application: Application) {

    open fun trackAdobe(adobeAnalyticsReporter: AdobeAnalyticsReporter) {}

    open fun trackFirebase(firebaseAnalyticsReporter: SCFirebaseAnalyticsReporter) {}

    open fun trackAdjust(adjustReporter: SCAdjustReporter) {}

    open fun report(crashlyticsReporter: SCCrashlyticsReporter) {}

    open fun sendFacebookEvent(facebookAnalyticsReporter: FacebookAnalyticsReporter) {}

    open fun sendSSAEvent(eventReporter: SCSSAReporter) {}
}
