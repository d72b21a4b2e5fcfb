/*
 * Root fragment for the My Jobs tab. On first creation it hosts the MY_JOBS tab's fragment, built
 * from the appEntrySource nav argument, and on every resume it notifies the view model shared with
 * the hosting activity.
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

class MyJobsRootFragment : SCFragment() {

    private val activityViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ScopedInjector.getInstance(ViewModelFactory::class.java)
        ).get(BottomNavigationActivityViewModel::class.java)
    }

    private val navArgs: MyJobsRootFragmentArgs by navArgs()

    override fun getLayoutResId() = R.layout.sc_fragment_myjobs_root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle means a fresh creation; on restore, the child added earlier is brought
        // back by the fragment manager, so nothing is added again.
        if (savedInstanceState == null) {
            addChildFragment(BottomNavigationTab.MY_JOBS.createFragment(navArgs.appEntrySource), R.id.myjobsRootContainer)
        }
    }

    override fun onResume() {
        super.onResume()

        // Unlike the Discover root, this call takes no argument.
        activityViewModel.onMyJobsResumed()
    }
}
