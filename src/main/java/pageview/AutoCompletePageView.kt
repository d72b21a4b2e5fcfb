package pageview

import android.app.Application
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import com.stepstone.base.domain.model.SCAutoCompleteType
import com.stepstone.base.util.analytics.command.pageview.PageViewCommand

/** The autocomplete screen of one field, reported as a state named after the field. */
class AutoCompletePageView(
    application: Application,
    private val componentType: SCAutoCompleteType
) : PageViewCommand(application) {

    override fun trackAdobe(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        adobeAnalyticsReporter.trackState("autocomplete - ${componentType.name}", mapOf("autocomplete.type" to componentType.name))
    }
}
