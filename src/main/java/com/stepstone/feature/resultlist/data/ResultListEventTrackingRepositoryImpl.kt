/*
 * Reports result-list user actions to analytics. Each public method maps to one fixed event name
 * and sends it with no extra data, through the injected event factory and tracker manager.
 */
package com.stepstone.feature.resultlist.data

import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.base.util.analytics.command.event.factory.SCEventFactory
import toothpick.InjectConstructor
import app.tracking.ResultListEventTrackingRepository

@InjectConstructor
class ResultListEventTrackingRepositoryImpl(
    private val eventFactory: SCEventFactory,
    private val trackerManager: SCTrackerManager
) : ResultListEventTrackingRepository {

    override fun trackWhereClick() {
        trackEvent(EVENT_WHERE_CLICK)
    }

    override fun trackRecentSearchClick() {
        trackEvent(EVENT_RECENT_SEARCH_CLICK)
    }

    override fun trackWhatClick() {
        trackEvent(EVENT_WHAT_CLICK)
    }

    override fun trackShowSalaryClick() {
        trackEvent(EVENT_SHOW_SALARY_CLICK)
    }

    override fun trackResultListOpen() {
        trackEvent(EVENT_RESULT_LIST_OPEN)
    }

    override fun trackResultListClose() {
        trackEvent(EVENT_RESULT_LIST_CLOSE)
    }

    /**
     * The default data is a fresh empty map, and no caller in this class passes data, so every
     * event here goes out with an empty map.
     */
    private fun trackEvent(eventName: String, analyticsData: Map<String, String> = mutableMapOf()) {
        trackerManager.track(eventFactory.createTrackEvent(eventName, analyticsData))
    }

    /**
     * These strings are the event names as sent to analytics, so editing one changes what gets
     * reported.
     */
    companion object {
        private const val EVENT_WHERE_CLICK = "Where Result List Click"
        private const val EVENT_RECENT_SEARCH_CLICK = "Recent Search Result List Click"
        private const val EVENT_WHAT_CLICK = "What Result List Click"
        private const val EVENT_SHOW_SALARY_CLICK = "Show Salary Click"
        private const val EVENT_RESULT_LIST_OPEN = "Result List Opened"
        private const val EVENT_RESULT_LIST_CLOSE = "Result List Closed"
    }
}
