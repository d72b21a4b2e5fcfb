/*
 * Shows the user's saved alerts as a list screen. It inflates a data-bound layout tied to an
 * injected view model and adapter, then observes the view model's state to switch between the list
 * and an empty screen. onViewCreated sets things up in a fixed order: the state observer, the load
 * request, the toolbar menu, the add button and the adapter callbacks. onDestroyView removes the
 * observer again. Taps on items, menus and the add button go through the view model, which answers
 * through callbacks that open screens, menus or error dialogs.
 */
package com.stepstone.feature.alerts.screen.list.fragment

import alerts.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.stepstone.base.common.databinding.inflateBinding
import com.stepstone.base.common.fragment.ToolbarFragment
import com.stepstone.base.common.intentfactory.SCAlertLimitDialogFactory
import com.stepstone.base.core.ui.utils.extensions.hide
import com.stepstone.base.core.ui.utils.extensions.onClick
import com.stepstone.base.core.ui.utils.extensions.show
import com.stepstone.base.util.googleplay.SCGoogleApiAvailability
import com.stepstone.feature.alerts.presentation.navigator.AlertNavigator
import com.stepstone.feature.alerts.presentation.navigator.AlertResultsNavigator
import com.stepstone.feature.alerts.presentation.navigator.AlertsSettingsNavigator
import com.stepstone.feature.alerts.screen.list.adapter.AlertsAdapter
import databinding.FragmentAlertListBinding
import com.stepstone.feature.alerts.presentation.model.Alert
import model.AlertResultsArgs
import toothpick.ktp.delegate.EagerDelegateProvider

class AlertListFragment : ToolbarFragment<Any>() {

    private val viewModel by EagerDelegateProvider(AlertListViewModel::class.java)
    private val alertNavigator by EagerDelegateProvider(AlertNavigator::class.java)
    private val googleApiAvailability by EagerDelegateProvider(SCGoogleApiAvailability::class.java)
    private val settingsNavigator by EagerDelegateProvider(AlertsSettingsNavigator::class.java)
    private val alertResultsNavigator by EagerDelegateProvider(AlertResultsNavigator::class.java)
    private val alertLimitDialogFactory by EagerDelegateProvider(SCAlertLimitDialogFactory::class.java)
    private val alertsAdapter by EagerDelegateProvider(AlertsAdapter::class.java)
    private val alertListItemOverflowMenu by EagerDelegateProvider(AlertListItemOverflowMenu::class.java)

    /**
     * Assigned in onCreateView, so any helper that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAlertListBinding

    /**
     * Kept as one field so that unobserveState can pass the same instance to removeObserver; a new
     * lambda there would match nothing.
     */
    private val stateObserver = Observer<AlertListViewModel.ViewState> { handleState(it) }

    private fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        inflateBinding<FragmentAlertListBinding>(inflater, container, R.layout.fragment_alert_list).apply {
            // Using the view's lifecycle rather than the fragment's means LiveData bound in the
            // layout stops updating once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            alertListViewModel = viewModel
            alertsAdapter = this@AlertListFragment.alertsAdapter
        }

    private fun setupOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // When settings are unavailable nothing is inflated, so the toolbar has no settings item
        // and no listener.
        if (viewModel.isAlertSettingsAvailable()) {
            inflater.inflate(R.menu.fragment_notification_settings, menu)
            menu.findItem(R.id.menu_alert_notification_settings)
                .setOnMenuItemClickListener(::onNotificationSettingsClick)
        }
    }

    private fun setupAddAlertFab() {
        binding.extendedAddAlertFab.onClick {
            // The view model decides which one of the three callbacks to run; the fragment only
            // reacts with navigation or a dialog.
            viewModel.createAlertIfAllowed(
                onSuccess = {
                    alertNavigator.openCreateAlert()
                },
                onGoogleApiError = {
                    googleApiAvailability.showErrorDialog(requireActivity())
                },
                onAlertLimitError = {
                    alertLimitDialogFactory.createAlertLimitDialog(requireActivity()).show()
                },
            )
        }
    }

    private fun showEmptyState() {
        binding.alertList.hide()
        binding.alertListEmptyScreen.show()
    }

    private fun showAlertList() {
        binding.alertList.show()
        binding.alertListEmptyScreen.hide()
    }

    private fun bindAdapterCallbacks() {
        // Resets the adapter's list before the callbacks are attached, so nothing from an earlier
        // list is shown until a Data state arrives.
        alertsAdapter.submitList(null)

        alertsAdapter.onMenuItemClick { item, view ->
            handleAlertMenu(item, view)
        }

        alertsAdapter.onItemClick(::openAlertResultsById)

        // The view model compares the old and new lists and calls scrollToAlert with a start
        // position, so a newly added alert is brought into view.
        alertsAdapter.onAdapterItemPositionChanged { previousList, currentList ->
            viewModel.findNewElements(previousList, currentList, ::scrollToAlert)
        }
    }

    private fun handleState(state: AlertListViewModel.ViewState) =
        when (state) {
            // Initial leaves the layout as it was inflated.
            AlertListViewModel.ViewState.Initial -> Unit
            // Empty both shows the empty screen and opens onboarding.
            AlertListViewModel.ViewState.Empty -> showAlertsOnboarding()
            is AlertListViewModel.ViewState.Data -> showAlerts(state.items)
        }

    private fun scrollToAlert(positionStart: Int) {
        binding.alertList.scrollToPosition(positionStart)
    }

    private fun showAlerts(itemsList: List<Alert>) {
        // A Data state with zero items still shows the list view, not the empty screen.
        showAlertList()

        if (itemsList.isNotEmpty()) {
            alertsAdapter.submitList(itemsList)
        } else {
            // An empty submit is followed by notifyDataSetChanged to force a full redraw of the
            // list.
            alertsAdapter.submitList(emptyList())
            alertsAdapter.notifyDataSetChanged()
        }
    }

    private fun showAlertsOnboarding() {
        showEmptyState()
        alertNavigator.openOnboarding(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).also { binding = it }.root

    override fun onDestroyView() {
        unobserveState()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeState()
        loadAlerts()
        setupToolbarMenu()
        setupAddAlertFab()
        bindAdapterCallbacks()
        // super runs only after all setup steps have finished.
        super.onViewCreated(view, savedInstanceState)
    }

    private fun setupToolbarMenu() =
        setupOptionsMenu(binding.toolbar.toolbar.menu, scActivity.menuInflater)

    private fun onNotificationSettingsClick(item: MenuItem): Boolean {
        // The navigator's Boolean is returned as the click result, which tells the menu whether
        // the click was consumed.
        return settingsNavigator.openAlertsSettings()
    }

    private fun loadAlerts() {
        viewModel.loadAlerts()
    }

    private fun openAlertResultsById(id: String) {
        // Results open only if the view model runs this callback after its check for the given id.
        viewModel.checkPushAlertPrepared(id) {
            alertResultsNavigator.openAlertResults(requireActivity(), AlertResultsArgs(id))
        }
    }

    private fun openAlertDetailsById(id: String) {
        viewModel.checkPushAlertPrepared(id) {
            alertNavigator.openAlertDetails(id)
        }
    }

    // Email alerts only offer deletion, so the details action keeps its default
    private fun showOverflowMenuById(id: String, view: View) {
        alertListItemOverflowMenu.showMenu(
            view,
            deleteAction = {
                viewModel.onEmailAlertDeleted(id)
            }
        )
    }

    /**
     * The view model picks the menu type. Push alerts get edit and delete actions, while email
     * alerts get delete only.
     */
    private fun handleAlertMenu(alert: Alert, anchorView: View) {
        viewModel.onAlertMenuClicked(
            alert,
            onPushMenuClickedAction = {
                showAlertOverflow(alert.id, anchorView)
            },
            onEmailMenuClickedAction = {
                showOverflowMenuById(alert.id, anchorView)
            }
        )
    }

    private fun showAlertOverflow(id: String, anchorView: View) {
        alertListItemOverflowMenu.showMenu(
            anchorView,
            editAction = {
                openAlertDetailsById(id)
            },
            deleteAction = {
                viewModel.deletePushAlert(id)
            }
        )
    }

    private fun observeState() {
        // Tied to viewLifecycleOwner, so states are delivered only while the view is active.
        viewModel.getStateLiveData().observe(viewLifecycleOwner, stateObserver)
    }

    private fun unobserveState() {
        viewModel.getStateLiveData().removeObserver(stateObserver)
    }

    override fun getLayoutResId() = R.layout.fragment_alert_list

    override fun onBecameVisible() {
        // The entrance source is read each time the fragment becomes visible. It is null when
        // there are no arguments or the key is missing.
        viewModel.setAppEntranceSource(arguments?.getString("appEntranceSource"))
    }

    val bottomNavigationTabId = R.string.bottom_navigation_tab_alerts
}
