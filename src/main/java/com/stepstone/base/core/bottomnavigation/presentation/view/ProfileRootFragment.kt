package com.stepstone.base.core.bottomnavigation.presentation.view

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.stepstone.base.common.fragment.SCFragment
import res.R

class ProfileRootFragment : SCFragment() {
    private val navArgs: ProfileRootFragmentArgs by navArgs()

    override fun getLayoutResId() = R.layout.sc_fragment_profile_root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs only on a fresh creation; a restored child is kept as is. The child comes from the
        // PROFILE tab config.
        if (savedInstanceState == null) {
            addChildFragment(BottomNavigationTab.PROFILE.createFragment(navArgs.appEntrySource), R.id.profileRootContainer)
        }
    }
}
