/*
 * Builds AnalyticsEvent commands from the application and a fixed event name and passes each to
 * the tracker manager; only the search and dismissed events also carry the autocomplete type.
 */
package tracking

import android.app.Application
import com.stepstone.base.domain.model.SCAutoCompleteType
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.base.util.analytics.command.event.AnalyticsEvent
import toothpick.InjectConstructor

/**
 * Events of the autocomplete screens: a search submitted, a suggestion picked, the city found by
 * location, the radius map shown or touched.
 */
@InjectConstructor
class AutoCompleteTracker(
    private val application: Application,
    private val trackerManager: SCTrackerManager
) {

    fun trackSearch(autoCompleteType: SCAutoCompleteType) = track("autocomplete search", autoCompleteType)

    /**
     * Sends the same kind of event, with the same type parameter, as a suggestion being picked.
     */
    fun trackDismissed(autoCompleteType: SCAutoCompleteType) = track("autocomplete suggestion selected", autoCompleteType)

    /**
     * This event and the two below it carry no parameters, only their name.
     */
    fun trackCityResolved() = trackerManager.track(AnalyticsEvent(application, "autocomplete city resolved"))

    fun trackMapShown() = trackerManager.track(AnalyticsEvent(application, "autocomplete radius map shown"))

    fun trackMapInteractionAttempt() = trackerManager.track(AnalyticsEvent(application, "autocomplete radius map touched"))

    /**
     * The type is sent as its enum constant name under the key "autocomplete.type", not as a
     * display label.
     */
    private fun track(name: String, autoCompleteType: SCAutoCompleteType) =
        trackerManager.track(AnalyticsEvent(application, name, mapOf("autocomplete.type" to autoCompleteType.name)))
}
