package com.stepstone.base.core.bottomnavigation.tabs

import com.stepstone.base.common.entrypoint.SCSearchResultsScreenEntryPoint
import com.stepstone.base.common.fragment.SCFragment

/** Creates the list of a job search's results, opened from [entryPoint]. */
interface JobSearchResultListFragmentProvider {
    fun createFragment(entryPoint: SCSearchResultsScreenEntryPoint): SCFragment
}
