/*
 * Root fragment for the Discover tab. On first creation it puts the DISCOVER tab's fragment, built
 * from the appEntrySource nav argument, into its container, and on every resume it reports to the
 * activity-scoped view model.
 */
package com.stepstone.base.core.bottomnavigation.presentation.view

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.core.bottomnavigation.presentation.view.viewmodel.BottomNavigationActivityViewModel
import injection.ScopedInjector
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import res.R

class DiscoverRootFragment : SCFragment() {

    /**
     * Using requireActivity() as owner yields the instance shared with the host activity and the
     * other tab roots; being lazy, it is first resolved in onResume, when the fragment is
     * attached.
     */
    private val activityViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ScopedInjector.getInstance(ViewModelFactory::class.java)
        ).get(BottomNavigationActivityViewModel::class.java)
    }

    override fun getLayoutResId(): Int = R.layout.sc_fragment_discover_root

    private val navArgs: DiscoverRootFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            addChildFragment(BottomNavigationTab.DISCOVER.createFragment(navArgs.appEntrySource), R.id.discoverRootContainer)
        }
    }

    override fun onResume() {
        super.onResume()

        activityViewModel.onDiscoverResumed(false)
    }
}
