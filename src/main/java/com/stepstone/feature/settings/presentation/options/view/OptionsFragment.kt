/*
 * Shows the settings options in a RecyclerView and acts as the view for OptionsPresenter.
 * Lifecycle events and item clicks go to the presenter, which calls back the show methods to open
 * screens, dialogs, the login flow or the logout confirmation. Collaborators come from
 * EagerDelegateProvider, except the login navigator, which is fetched lazily from
 * DependencyLocator. The view must be attached to the presenter only after the adapter exists,
 * because showOptions quietly does nothing without one.
 */
package com.stepstone.feature.settings.presentation.options.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.common.entrypoint.SCLoginFlowEntryPoint
import com.stepstone.base.common.fragment.ToolbarFragment
import com.stepstone.base.presentation.common.navigator.SCFeedbackNavigator
import com.stepstone.feature.alerts.presentation.navigator.AlertsSettingsNavigator
import com.stepstone.feature.settings.presentation.options.view.adapter.SCOptionsRecyclerViewAdapter
import com.stepstone.feature.settings.presentation.settings.factory.SCCountrySettingsFragmentFactory
import com.stepstone.feature.settings.presentation.settings.navigation.SCSettingsNavigator
import com.stepstone.base.core.bottomnavigation.tabs.SettingsFragmentProvider
import com.stepstone.feature.settings.presentation.options.presenter.OptionsPresenter
import option.SettingsOption
import toothpick.ktp.delegate.EagerDelegateProvider
import com.stepstone.feature.settings.presentation.options.view.adapter.OptionsItemOnClickListener as OptionClickListener
import navigation.DiscoverNavigationFlow as LoginFlowNavigator
import locator.DependencyLocator
import navigationresources.R as NavigationR
import settingsresources.R

internal class OptionsFragment : ToolbarFragment<Any>(), OptionsView {

    override fun getTitleResId(): Int? = NavigationR.string.bottom_navigation_tab_more
    private val settingsNavigator by EagerDelegateProvider(SCSettingsNavigator::class.java)
    private val notificationSettingsNavigator by EagerDelegateProvider(AlertsSettingsNavigator::class.java)
    private val feedbackNavigator by EagerDelegateProvider(SCFeedbackNavigator::class.java)
    private val settingsFragmentProvider by EagerDelegateProvider(SettingsFragmentProvider::class.java)
    private val countrySettingsFragmentFactory by EagerDelegateProvider(SCCountrySettingsFragmentFactory::class.java)
    /**
     * Looked up only the first time showLogin runs, unlike the delegates around it.
     */
    private val loginFlow by lazy { DependencyLocator.get(LoginFlowNavigator::class.java) }
    private lateinit var optionsRecycleView: RecyclerView
    /**
     * Null until setupRecyclerView runs; clicks and showOptions are skipped while it is null.
     */
    private var optionsAdapter: SCOptionsRecyclerViewAdapter? = null

    private val presenter by EagerDelegateProvider(OptionsPresenter::class.java)

    companion object {
        fun newInstance() = OptionsFragment().apply {
            arguments = Bundle()
        }
    }

    override fun getLayoutResId() = R.layout.sc_fragment_options

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // optionsRecycleView is lateinit, so it must be assigned here before setupRecyclerView
        // reads it.
        optionsRecycleView = view.findViewById(R.id.sc_options_recycler_view)
    }

    override fun onFragmentCreated(savedInstanceState: Bundle?) {
        val activity: SCActivity = scActivity

        // Creating the adapter before attachView means options pushed during attach are not
        // dropped.
        setupRecyclerView(activity)

        presenter.attachView(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the request and result codes reach the presenter; the returned Intent is not used.
        presenter.handleActivityResult(requestCode, resultCode)
    }

    private fun setupRecyclerView(activity: SCActivity) {
        optionsRecycleView.layoutManager = LinearLayoutManager(activity)
        optionsAdapter = SCOptionsRecyclerViewAdapter(activity, optionsClickListener)
        optionsRecycleView.adapter = optionsAdapter
    }

    /**
     * Maps the clicked position back to its option through the adapter; a position with no item
     * does nothing.
     */
    private val optionsClickListener: OptionClickListener = object : OptionClickListener {
        override fun onItemClick(clickedView: View, position: Int) {
            optionsAdapter?.getItem(position)?.let {
                presenter.onOptionSelected(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resume, visible and hidden are reported separately so the presenter can tell them apart.
        presenter.onViewResumed()
    }

    override fun onBecameVisible() {
        super.onBecameVisible()
        presenter.onViewVisible()
    }

    override fun onBecameHidden() {
        super.onBecameHidden()
        presenter.onViewHidden()
    }

    override fun showCountrySelection() {
        scActivity?.let {
            // Needs a host activity; with none, no dialog is shown. The dialog is shown with an
            // empty tag.
            countrySettingsFragmentFactory.create().show(it.supportFragmentManager, "")
        }
    }

    override fun showFeedback() {
        feedbackNavigator.openFeedbackEmail()
    }

    override fun showSettingsDialog() {
        scActivity?.let {
            settingsFragmentProvider.createLanguageSettingsFragment().show(it.supportFragmentManager, "")
        }
    }

    override fun showNotificationSettings() {
        notificationSettingsNavigator.openAlertsSettings()
    }

    override fun showAbout() {
        // About opens static page one, terms page three and privacy page two, so the numbers do
        // not follow menu order.
        settingsNavigator.openStaticPageOne()
    }

    override fun showTerms() {
        settingsNavigator.openStaticPageThree()
    }

    override fun showPrivacyStatement() {
        settingsNavigator.openStaticPageTwo()
    }

    override fun showResetPassword() {
        settingsNavigator.openForgotPassword()
    }

    override fun showApplicationSettings() {
        settingsNavigator.openApplicationSettings()
    }

    override fun showConnectedAccounts() {
        settingsNavigator.openConnectedAccounts()
    }

    override fun showLogin() {
        // Login always starts the social-button flow with the hard login wall entry point.
        startActivity(loginFlow.createIntent(SCLoginFlowEntryPoint.LoginWithSocialButtons.HardLoginWall))
    }

    override fun showShareDialog() {
        settingsNavigator.shareApp()
    }

    override fun showRateApp() {
        // The rate option opens help through openHelp rather than a store page.
        settingsNavigator.openHelp()
    }

    override fun showGoogleTagsConsentSettings() {
        settingsNavigator.openGoogleTagsConsentSettings()
    }

    override fun showLogoutConfirmation() {
        // The presenter learns of logout only through this callback, after the user confirms.
        settingsNavigator.openLogoutConfirmation { presenter.onLogoutConfirmed() }
    }

    override fun showMyProfile(uri: Uri) {
        settingsNavigator.openUri(uri)
    }

    /**
     * Passes this fragment together with the request code, which may be null.
     */
    override fun showAccountDeletion(optionalRequestCode: Int?) {
        settingsNavigator.openAccountDeletion(this, optionalRequestCode)
    }

    override fun showOptions(options: List<SettingsOption>) {
        // Replaces the adapter's items; does nothing if the adapter has not been created yet.
        optionsAdapter?.setItems(options)
    }
}
