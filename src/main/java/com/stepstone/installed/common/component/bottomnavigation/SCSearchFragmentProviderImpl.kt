/*
 * Creates the search tab fragment through SCSearchFragment.newInstance, passing the possibly null
 * entry source through without changes.
 */
package com.stepstone.installed.common.component.bottomnavigation

import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.screen.search.fragment.SCSearchFragment
import com.stepstone.base.core.bottomnavigation.tabs.SearchFragmentProvider
import toothpick.InjectConstructor

@InjectConstructor
class SCSearchFragmentProviderImpl : SearchFragmentProvider {

    override fun createFragment(appEntrySource: String?): SCFragment =
        SCSearchFragment.newInstance(appEntrySource)

}
