package com.stepstone.base.core.bottomnavigation.tabs

import com.stepstone.base.common.fragment.SCFragment

/** Creates the root fragment of the home screen's Discover tab; [appEntrySource] is where the app was entered from. */
interface DiscoverFragmentProvider {
    fun createFragment(appEntrySource: String?): SCFragment
}
