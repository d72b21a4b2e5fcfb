/*
 * Produces the job search result screen for an entry point by delegating to
 * JobSearchResultFragment.newInstance; it keeps no state and has no dependencies.
 */
package com.stepstone.installed.common.component.bottomnavigation

import com.stepstone.base.common.entrypoint.SCSearchResultsScreenEntryPoint
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.feature.resultlist.presentation.JobSearchResultFragment
import com.stepstone.base.core.bottomnavigation.tabs.JobSearchResultListFragmentProvider
import toothpick.InjectConstructor

@InjectConstructor
class JobSearchResultListFragmentProviderImpl : JobSearchResultListFragmentProvider {
    /**
     * The entry point is passed unchanged; mapping raw source strings happens elsewhere.
     */
    override fun createFragment(entryPoint: SCSearchResultsScreenEntryPoint): SCFragment =
        JobSearchResultFragment.newInstance(entryPoint)
}
