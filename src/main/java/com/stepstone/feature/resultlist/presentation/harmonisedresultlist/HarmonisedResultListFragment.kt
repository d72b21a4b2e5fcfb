/*
 * Hosts the harmonised search result list as a Compose screen and turns view-model output into
 * navigation, dialogs and toasts. onCreate reads the entry point from the fragment arguments.
 * onCreateView resets the ViewModel store, subscribes to ScreenAction events and composes
 * SearchResultsScreen from the collected search-criteria and login-required state. Screen
 * interactions either call the ViewModel, whose resulting events return through
 * observeScreenActions, or navigate directly using the current criteria. Auto-suggest results
 * arriving in onActivityResult are forwarded to the ViewModel, and trackEntryPoint reports the
 * stored entry point.
 */
package com.stepstone.feature.resultlist.presentation.harmonisedresultlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider

import com.stepstone.base.common.entrypoint.SCLoginFlowEntryPoint
import com.stepstone.base.common.entrypoint.SCSearchResultsScreenEntryPoint
import com.stepstone.base.common.intentfactory.SCAlertLimitDialogFactory
import com.stepstone.base.domain.model.SCAutoCompleteType
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.feature.resultlist.presentation.JobSearchResultNavigator
import com.stepstone.feature.resultlist.presentation.harmonisedresultlist.HarmonisedResultListViewModel.ScreenAction

import ui.BaseFragment

import alert.SearchAlertParams

import toothpick.ktp.delegate.inject

import locator.DependencyLocator

import navigation.AdPositionOrigin

import resultlist.R
import base.R as BaseR
import common.R as CommonR

import screen.SearchResultsScreen

class HarmonisedResultListFragment : BaseFragment() {

    /**
     * Fetched from the store on each access, so the ViewModel is obtained when onCreateView or a
     * callback uses it, not when the fragment is constructed.
     */
    private val viewModel: HarmonisedResultListViewModel
        get() = ViewModelProvider(this, DependencyLocator.get(ViewModelFactory::class.java)).get(HarmonisedResultListViewModel::class.java)
    private val navigator: JobSearchResultNavigator by inject()
    private val alertLimitDialogFactory: SCAlertLimitDialogFactory by inject()
    /**
     * Assigned in onCreate, so trackEntryPoint must not run before onCreate or this lateinit
     * access throws.
     */
    private lateinit var entryPoint: SCSearchResultsScreenEntryPoint

    @Composable
    private fun HarmonisedResultListScreen(
        viewModel: HarmonisedResultListViewModel
    ) {
        val searchCriteriaState = viewModel.searchCriteria.collectAsState()
        val loginRequiredState = viewModel.loginRequired.collectAsState()

        // When login is required the flag is reset during composition, but this composition still
        // passes the collected true value as isLogin.
        if (loginRequiredState.value) {
            viewModel.resetLoginRequired()
        }

        val screen = SearchResultsScreen()
        // Settings and alert callbacks navigate from the fragment, while job-ad, parameter and
        // search-option callbacks go to the ViewModel and come back as ScreenAction events.
        screen.Content(
            trackingState = resources.getString(BaseR.string.sc_tracking_state_search_results_default),
            topHeaderText = searchCriteriaState.value.settingsCriteria.title,
            alertCriteria = searchCriteriaState.value.alertCriteria,
            summaryCriteria = searchCriteriaState.value.summary,
            isLogin = loginRequiredState.value,
            onSearchSettings = { navigateToSearchSettings() },
            onSearchAlert = { navigateToSearchAlert() },
            onJobAdClicked = { jobAdId -> viewModel.openJobAd(jobAdId) },
            onParamChange = { criteria -> viewModel.checkAlertLimit(criteria) },
            onOpenSearchOptions = { viewModel.openSearchOptions() }
        )
    }

    override fun getLayoutResId(): Int = R.layout.fragment_harmonised_result_list

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 58 with RESULT_OK and a non-null intent is handled; any other result
        // goes only to super.
        if (isAutoSuggestResult(requestCode, resultCode) && data != null) {
            handleAutoSuggestResult(data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to PlainSearch when there are no arguments or no "entryPoint" entry.
        entryPoint = arguments?.getParcelable<SCSearchResultsScreenEntryPoint>("entryPoint") ?: SCSearchResultsScreenEntryPoint.PlainSearch
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Clearing the store calls onCleared on held ViewModels, so the getter creates a fresh
        // instance that later accesses reuse until the next view creation. It runs before
        // subscribing so the observer attaches to that new instance.
        viewModelStore.clear()
        observeScreenActions()
        return ComposeView(requireContext()).apply {
            setContent {
                HarmonisedResultListScreen(viewModel)
            }
        }
    }

    private fun isAutoSuggestResult(requestCode: Int, resultCode: Int) =
        requestCode == 58 && resultCode == Activity.RESULT_OK

    private fun navigateToSearchSettings() {
        // Reads the criteria value at click time, so navigation uses the latest state rather than
        // the value captured at composition.
        navigator.openSearchSettings(this, scActivity, viewModel.searchCriteria.value.settingsCriteria)
    }

    private fun showErrorToast() {
        Toast.makeText(this.requireContext(), CommonR.string.generic_alert_something_wrong_try_again, Toast.LENGTH_LONG).show()
    }

    private fun navigateToSearchAlert() {
        navigator.openSearchAlert(this, scActivity, SearchAlertParams(viewModel.searchCriteria.value.alertCriteria))
    }

    private fun startActivityFromIntent(intent: Intent) {
        requireContext().startActivity(intent)
    }

    private fun navigateToAdPosition(adPosition: Int) {
        navigator.openAdPosition(this, adPosition, AdPositionOrigin.FROM_RESULT_LIST)
    }

    private fun openLoginFlow() {
        navigator.openLogin(this, SCLoginFlowEntryPoint.LoginWithSocialButtons.LoginFromResultList)
    }

    private fun observeScreenActions() {
        // Tied to the view lifecycle, so events are delivered only while the view exists, and each
        // recreated view gets its own observer.
        viewModel.events.observe(viewLifecycleOwner) { screenAction ->
            when (screenAction) {
                is ScreenAction.OpenJobAdEvent -> startActivityFromIntent(screenAction.intent)
                is ScreenAction.OpenJobAgentCreationEvent -> navigateToAdPosition(screenAction.searchId)
                ScreenAction.LoginPromptEvent -> openLoginFlow()
                ScreenAction.FallbackEvent -> showErrorToast()
                ScreenAction.AlertLimitReachedEvent -> showAlertLimitDialog()
            }
        }
    }

    private fun showAlertLimitDialog() {
        // Builds the dialog on the host activity, passing null as the second argument.
        alertLimitDialogFactory.create(requireActivity(), null).show()
    }

    private fun handleAutoSuggestResult(intent: Intent) {
        val searchCriteria = intent.getSerializableExtra("autoSuggestItem") as? SearchAlertParams
        val componentType = intent.getParcelableExtra<Parcelable>("componentType") as? SCAutoCompleteType
        // -1 is used when the intent carries no radius and is passed on unchanged.
        val autoSuggestRadius = intent.getIntExtra("autoSuggestRadius", -1)
        // The safe casts yield null for missing or wrongly typed extras, so the result is applied
        // only when both have the expected types.
        if (componentType != null && searchCriteria != null) {
            viewModel.applyAutoSuggest(componentType, searchCriteria, autoSuggestRadius)
        }
    }

    override fun trackEntryPoint() {
        // The activity's intent data may be null, for example when the activity is not launched
        // from a URI or the fragment is detached.
        viewModel.trackEntryPoint(
            entryPoint,
            activity?.intent?.data
        )
    }
}
