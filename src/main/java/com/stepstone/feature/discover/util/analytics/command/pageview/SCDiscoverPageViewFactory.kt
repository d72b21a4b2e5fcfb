package com.stepstone.feature.discover.util.analytics.command.pageview

import android.app.Application
import toothpick.InjectConstructor

@InjectConstructor
class SCDiscoverPageViewFactory(private val application: Application) {

    /** The entrance source is sent as given; the badge flag tells whether the first page is shown. */
    fun createCommand(appEntranceSource: String, isFirstPage: Boolean) =
        DiscoverPageViewCommand(application, appEntranceSource, isFirstPage)
}
