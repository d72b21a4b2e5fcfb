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

        // This runs on every creation, with or without saved state. The child comes from the
        // PROFILE tab config.
        addChildFragment(BottomNavigationTab.PROFILE.createFragment(navArgs.appEntrySource), R.id.profileRootContainer)
    }
}
