package com.stepstone.base.core.bottomnavigation.tabs

import com.stepstone.base.common.fragment.SCFragment

/** Creates the root fragment of the search form; [appEntrySource] is where the app was entered from. */
interface SearchFragmentProvider {
    fun createFragment(appEntrySource: String?): SCFragment
}
