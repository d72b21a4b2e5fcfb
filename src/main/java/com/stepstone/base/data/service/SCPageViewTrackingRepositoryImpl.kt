/*
 * Maps each AnalyticsEventTracker call onto one page-view object from SCPageViewFactory and sends
 * it straight to SCTrackerManager.track. Ids, durations, values, labels, tags and names pass
 * through unchanged. No state is kept, so calls may come in any order. Toothpick builds the single
 * instance through @InjectConstructor.
 */
package com.stepstone.base.data.service

import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.base.util.analytics.command.pageview.factory.SCPageViewFactory
import javax.inject.Singleton
import app.repository.AnalyticsEventTracker
import toothpick.InjectConstructor

@Singleton @InjectConstructor class SCPageViewTrackingRepositoryImpl(
    private val trackerManager: SCTrackerManager,
    private val pageViewFactory: SCPageViewFactory
) : AnalyticsEventTracker {

    override fun trackSync() {
        trackerManager.track(pageViewFactory.createSyncPageView())
    }

    /**
     * id and duration are forwarded unchanged; the same holds for trackDuration and trackValue.
     */
    override fun trackTimer(id: String, duration: Long) {
        trackerManager.track(pageViewFactory.createTimerPageView(id, duration))
    }

    override fun trackPause() {
        trackerManager.track(pageViewFactory.createRegistrationFormPageView())
    }

    /**
     * enabled is passed only as data to createPasswordPageView; nothing here switches tracking on
     * or off.
     */
    override fun setTrackingEnabled(enabled: Boolean) {
        trackerManager.track(pageViewFactory.createPasswordPageView(enabled))
    }

    override fun startSession() {
        trackerManager.track(pageViewFactory.createSessionStartPageView())
    }

    override fun endSession() {
        trackerManager.track(pageViewFactory.createUpdateBasicProfileInfoPageView())
    }

    override fun trackEventLabel(label: String) {
        trackerManager.track(pageViewFactory.createSearchResultsPageView(label))
    }

    override fun trackReset() {
        trackerManager.track(pageViewFactory.createMapPageView())
    }

    /**
     * name may be null and is passed to createSearchPageView as it is.
     */
    override fun trackName(name: String?) {
        trackerManager.track(pageViewFactory.createSearchPageView(name))
    }

    override fun trackTag(tag: String) {
        trackerManager.track(pageViewFactory.createLoginFlowPageView(tag))
    }

    override fun trackDuration(id: String, duration: Long) {
        trackerManager.track(pageViewFactory.createDurationPageView(id, duration))
    }

    override fun trackValue(id: String, value: Long) {
        trackerManager.track(pageViewFactory.createValuePageView(id, value))
    }

    override fun trackClick() {
        trackerManager.track(pageViewFactory.createClickPageView())
    }

    override fun trackDispatch() {
        trackerManager.track(pageViewFactory.createDispatchPageView())
    }

    override fun trackFlush() {
        trackerManager.track(pageViewFactory.createMagicLinkLoaderPageView())
    }
}
