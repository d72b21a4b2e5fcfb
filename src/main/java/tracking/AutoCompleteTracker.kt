package tracking

import android.app.Application
import com.stepstone.base.domain.model.SCAutoCompleteType
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.base.util.analytics.command.event.AnalyticsEvent
import toothpick.InjectConstructor

/** Events of the autocomplete screen: a search submitted, a suggestion picked, the city found by location. */
@InjectConstructor
class AutoCompleteTracker(
    private val application: Application,
    private val trackerManager: SCTrackerManager
) {

    fun trackSearch(autoCompleteType: SCAutoCompleteType) = track("autocomplete search", autoCompleteType)

    fun trackDismissed(autoCompleteType: SCAutoCompleteType) = track("autocomplete suggestion selected", autoCompleteType)

    fun trackCityResolved() = trackerManager.track(AnalyticsEvent(application, "autocomplete city resolved"))

    private fun track(name: String, autoCompleteType: SCAutoCompleteType) =
        trackerManager.track(AnalyticsEvent(application, name, mapOf("autocomplete.type" to autoCompleteType.name)))
}
