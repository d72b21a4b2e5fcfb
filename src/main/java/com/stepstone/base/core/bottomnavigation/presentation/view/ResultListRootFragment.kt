/*
 * Root fragment for the result list tab that hosts the RESULT_LIST tab fragment and restyles the
 * activity's status bar while it is in front. The assistant is attached to the activity window in
 * onCreateView, styled in onResume and reset in onStop, so the style holds only between resume and
 * stop. Styling and resetting happen only while the search bar experiment is on. The dynamic
 * background flag then decides between edge-to-edge on the bottom navigation container and a
 * transparent theme.
 */
package com.stepstone.base.core.bottomnavigation.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.contracts.FeatureResolver
import app.features.FeatureFlag
import res.R
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.util.experiment.resultlist.ResultListSearchBarConfig
import toothpick.ktp.delegate.inject

class ResultListRootFragment : SCFragment() {
    private val navArgs: ResultListRootFragmentArgs by navArgs()
    private val searchBarExperiment: ResultListSearchBarConfig by inject()
    private val featureResolver: FeatureResolver by inject()
    private val statusBarAssistant: StatusBarAssistant by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            addChildFragment(BottomNavigationTab.RESULT_LIST.createFragment(navArgs.appEntrySource), R.id.resultListRootContainer)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Attached before the view is inflated, so the assistant already holds the window when
        // onResume first styles it.
        setupStatusBarAssistant()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStop() {
        // Reset before super.onStop, and both checks are read again here rather than remembered
        // from onResume.
        restoreStatusBar()

        super.onStop()
    }

    override fun getLayoutResId(): Int = R.layout.sc_fragment_result_list_root

    private fun setupStatusBarAssistant() {
        statusBarAssistant.attach(requireActivity().window)
    }

    private fun applyStatusBarStyle() {
        // With the experiment off, the status bar is left untouched here and in restoreStatusBar.
        if (isSearchBarExperimentEnabled()) {
            when {
                isDynamicBackgroundEnabled() -> {
                    statusBarAssistant.applyEdgeToEdgeWithoutTopMargin(scActivity.findViewById(R.id.sc_activity_bottom_navigation_container))
                }
                else -> statusBarAssistant.applyTransparentTheme()
            }
        }
    }

    private fun restoreStatusBar() {
        if (isSearchBarExperimentEnabled()) {
            // With the dynamic background, the container goes back from the no-top-margin variant
            // used in onResume to plain edge-to-edge before restore runs.
            if (isDynamicBackgroundEnabled()) {
                statusBarAssistant.applyEdgeToEdge(scActivity.findViewById(R.id.sc_activity_bottom_navigation_container))
            }

            statusBarAssistant.restore()
        }
    }

    private fun isSearchBarExperimentEnabled(): Boolean = searchBarExperiment.isEnabled()

    private fun isDynamicBackgroundEnabled(): Boolean = featureResolver.isEnabled(FeatureFlag.RESULT_LIST_SEARCH_BAR_DYNAMIC_BACKGROUND_ENABLED)

    override fun onResume() {
        super.onResume()
        applyStatusBarStyle()
    }
}
