/*
 * Creates the My Jobs tab fragment via SCMyJobsFragment.create, passing the possibly null entry
 * source through unchanged.
 */
package com.stepstone.installed.common.component.bottomnavigation

import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.feature.myjobs.presentation.view.SCMyJobsFragment
import com.stepstone.base.core.bottomnavigation.tabs.MyJobsFragmentProvider
import toothpick.InjectConstructor

@InjectConstructor
class SCMyJobsFragmentProviderImpl : MyJobsFragmentProvider {
    override fun createFragment(appEntrySource: String?): SCFragment =
        SCMyJobsFragment.create(appEntrySource)
}
