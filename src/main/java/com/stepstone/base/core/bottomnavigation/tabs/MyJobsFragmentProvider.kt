package com.stepstone.base.core.bottomnavigation.tabs

import com.stepstone.base.common.fragment.SCFragment

/** Creates the root fragment of the home screen's MyJobs tab; [appEntrySource] is where the app was entered from. */
interface MyJobsFragmentProvider {
    fun createFragment(appEntrySource: String?): SCFragment
}
