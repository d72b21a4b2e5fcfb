/*
 * Each method fixes a page name and turns its arguments into string context values, so callers
 * never build an SCPageView themselves. For example, createTimerPageView("load", 1500) gives state
 * "Timer" with "load" to "1500".
 */
package com.stepstone.base.util.analytics.command.pageview.factory

import android.app.Application
import com.stepstone.base.util.analytics.command.pageview.SCPageView
import javax.inject.Singleton
import toothpick.InjectConstructor

/** Builds the page views of the app's shared screens; each call returns a new command. */
@Singleton
@InjectConstructor
class SCPageViewFactory(private val application: Application) {

    fun createSyncPageView() = SCPageView(application, "Sync")

    /**
     * Timer, Duration and Value share one shape: a single key chosen by the caller, with the Long
     * sent as its decimal text.
     */
    fun createTimerPageView(key: String, value: Long) = SCPageView(application, "Timer", mapOf(key to value.toString()))

    fun createDurationPageView(key: String, value: Long) = SCPageView(application, "Duration", mapOf(key to value.toString()))

    fun createValuePageView(key: String, value: Long) = SCPageView(application, "Value", mapOf(key to value.toString()))

    fun createRegistrationFormPageView() = SCPageView(application, "Registration Form")

    /**
     * The flag is sent as "true" or "false".
     */
    fun createPasswordPageView(isEmailEntered: Boolean) =
        SCPageView(application, "Password", mapOf("emailEntered" to isEmailEntered.toString()))

    fun createSessionStartPageView() = SCPageView(application, "Session Start")

    fun createUpdateBasicProfileInfoPageView() = SCPageView(application, "Update Basic Profile Info")

    fun createSearchResultsPageView(entryPointLabel: String) =
        SCPageView(application, "Search Results", mapOf("entryPoint" to entryPointLabel))

    fun createMapPageView() = SCPageView(application, "Map")

    /**
     * A null source becomes an empty string, so the appEntranceSource key is always present.
     */
    fun createSearchPageView(appEntranceSource: String?) =
        SCPageView(application, "Search", mapOf("appEntranceSource" to appEntranceSource.orEmpty()))

    /**
     * The caller's string is the page name itself, with no context values.
     */
    fun createLoginFlowPageView(screen: String) = SCPageView(application, screen)

    fun createClickPageView() = SCPageView(application, "Click")

    fun createDispatchPageView() = SCPageView(application, "Dispatch")

    fun createMagicLinkLoaderPageView() = SCPageView(application, "Magic Link Loader")
}
