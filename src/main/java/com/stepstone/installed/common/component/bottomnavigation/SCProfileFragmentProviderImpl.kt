/*
 * Creates the profile section tab fragment via SCProfileSectionFragment.newInstance, forwarding
 * the possibly null entry source with no state kept.
 */
package com.stepstone.installed.common.component.bottomnavigation

import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.feature.profile.presentation.section.view.SCProfileSectionFragment
import com.stepstone.base.core.bottomnavigation.tabs.ProfileFragmentProvider
import toothpick.InjectConstructor

@InjectConstructor
class SCProfileFragmentProviderImpl : ProfileFragmentProvider {
    override fun createFragment(appEntrySource: String?): SCFragment =
            SCProfileSectionFragment.newInstance(appEntrySource)
}
