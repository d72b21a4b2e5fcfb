/*
 * Creates the Discover tab fragment through DiscoverFragment.newInstance, forwarding the possibly
 * null entry source unchanged and holding no state.
 */
package com.stepstone.installed.common.component.bottomnavigation

import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.feature.discover.presentation.view.DiscoverFragment
import com.stepstone.base.core.bottomnavigation.tabs.DiscoverFragmentProvider
import toothpick.InjectConstructor

@InjectConstructor
class SCDiscoverFragmentProviderImpl : DiscoverFragmentProvider {
    override fun createFragment(appEntrySource: String?): SCFragment =
            DiscoverFragment.newInstance(appEntrySource)
}
