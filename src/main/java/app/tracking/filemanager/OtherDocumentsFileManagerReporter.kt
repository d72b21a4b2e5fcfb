/*
 * An analytics event that, when tracked with Adobe, reports the file manager other-documents
 * state, whose name is read from a string resource.
 */
package app.tracking.filemanager

import android.app.Application
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import resources.R
import com.stepstone.base.util.analytics.command.event.AnalyticsEvent

class OtherDocumentsFileManagerReporter(application : Application) : AnalyticsEvent(application) {

    override fun trackAdobe(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        adobeAnalyticsReporter.trackState(application.getString(R.string.sc_tracking_state_file_manager_other_documents))
    }
}
