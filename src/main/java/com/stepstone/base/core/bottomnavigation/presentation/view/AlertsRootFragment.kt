/*
 * Root fragment of the alerts tab: on first creation it puts the alerts tab's fragment, built with
 * the app entry source from its nav arguments, into its container, and on each resume it tells the
 * activity-scoped view model that the alerts tab is showing.
 */
package com.stepstone.base.core.bottomnavigation.presentation.view

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.core.bottomnavigation.presentation.view.viewmodel.BottomNavigationActivityViewModel
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import injection.ScopedInjector
import resources.R

class AlertsRootFragment : SCFragment() {

    /**
     * Scoped to the host activity rather than this fragment, so it is the same instance as any
     * other lookup of this class with that activity's store.
     */
    private val activityViewModel by lazy {
        ViewModelProvider(requireActivity(), ScopedInjector.getInstance(ViewModelFactory::class.java))
            .get(BottomNavigationActivityViewModel::class.java)
    }

    private val navArgs: AlertsRootFragmentArgs by navArgs()

    override fun getLayoutResId(): Int = R.layout.sc_fragment_alerts_root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the child, so adding it again would stack
        // a duplicate.
        if (savedInstanceState == null) {
            addChildFragment(BottomNavigationTab.ALERTS.createFragment(navArgs.appEntrySource), R.id.alertsRootContainer)
        }
    }

    override fun onResume() {
        super.onResume()
        activityViewModel.onAlertsTabResumed()
    }
}
