/*
 * Asks the page-view factory for the page view of an autocomplete type and sends it through the
 * tracker manager; it keeps no state, so each track call sends exactly one page view.
 */
package tracking

import com.stepstone.base.core.autocomplete.utils.analytics.command.pageview.factory.SCAutoCompletePageViewFactory
import com.stepstone.base.domain.model.SCAutoCompleteType
import com.stepstone.base.util.analytics.SCTrackerManager
import toothpick.InjectConstructor

/** Page views of the autocomplete screen. */
@InjectConstructor
class AutoCompleteSearchTracker(
    private val trackerManager: SCTrackerManager,
    private val pageViewFactory: SCAutoCompletePageViewFactory
) {

    fun track(autoCompleteType: SCAutoCompleteType) = trackerManager.track(pageViewFactory.createPageView(autoCompleteType))
}
