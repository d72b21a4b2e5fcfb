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
        trackerManager.f(pageViewFactory.f())
    }

    /**
     * trackTimer and trackDuration have the same signature but call different factory methods.
     * Swapping the calls would not fail to compile.
     */
    override fun trackTimer(id: String?, duration: Long) {
        trackerManager.f(pageViewFactory.a(id, duration))
    }

    override fun trackPause() {
        trackerManager.f(pageViewFactory.j())
    }

    override fun setTrackingEnabled(enabled: Boolean) {
        trackerManager.f(pageViewFactory.g(enabled))
    }

    override fun startSession() {
        trackerManager.f(pageViewFactory.n())
    }

    override fun endSession() {
        trackerManager.f(pageViewFactory.p())
    }

    override fun trackEventLabel(label: String?) {
        trackerManager.f(pageViewFactory.k(label))
    }

    override fun trackReset() {
        trackerManager.f(pageViewFactory.i())
    }

    override fun trackName(name: String?) {
        trackerManager.f(pageViewFactory.m(name))
    }

    override fun trackTag(tag: String?) {
        trackerManager.f(pageViewFactory.b(tag))
    }

    override fun trackDuration(id: String?, duration: Long) {
        trackerManager.f(pageViewFactory.l(id, duration))
    }

    override fun trackValue(id: String?, value: Long) {
        trackerManager.f(pageViewFactory.q(id, value))
    }

    override fun trackClick() {
        trackerManager.f(pageViewFactory.o())
    }

    override fun trackDispatch() {
        trackerManager.f(pageViewFactory.c())
    }

    override fun trackFlush() {
        trackerManager.f(pageViewFactory.h())
    }
}
