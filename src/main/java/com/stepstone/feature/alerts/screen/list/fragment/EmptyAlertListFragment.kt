/*
 * Shows the alerts screen's empty state and, when the view model reports a recent search, makes
 * the suggestion layout clickable to start creating an alert from it. The binding is created in
 * onCreateView and handed the view model and view lifecycle, so the layout's LiveData-driven texts
 * and visibility update by themselves. onViewCreated sizes the image, starts observing the
 * recent-search state and then asks the view model to load it. A click first checks Google Play
 * availability, then either navigates with the stored criteria id or shows the platform error
 * dialog.
 */
package com.stepstone.feature.alerts.screen.list.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.stepstone.base.common.databinding.BindingInflater
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.core.ui.utils.extensions.onClick
import com.stepstone.base.util.googleplay.SCGoogleApiAvailability
import com.stepstone.feature.alerts.presentation.navigator.AlertNavigator
import databinding.EmptyAlertListBinding
import app.drawable.R.layout as LayoutResources
import toothpick.ktp.delegate.EagerDelegateProvider

class EmptyAlertListFragment : SCFragment() {

    private val viewModel: EmptyAlertListViewModel by EagerDelegateProvider(EmptyAlertListViewModel::class.java)

    private val alertNavigator: AlertNavigator by EagerDelegateProvider(AlertNavigator::class.java)

    private val googleApiAvailability: SCGoogleApiAvailability
            by EagerDelegateProvider(SCGoogleApiAvailability::class.java)

    /**
     * Kept in a field so the same instance can be removed in onDestroyView; a NoRecentSearch state
     * leaves any click handler set earlier in place.
     */
    private val stateObserver = Observer<EmptyAlertListViewModel.RecentSearchState> { state ->
        when (state) {
            is EmptyAlertListViewModel.RecentSearchState.AvailableRecentSearch -> setupSuggestionClick(state.criteriaId)
            EmptyAlertListViewModel.RecentSearchState.NoRecentSearch -> Unit
        }
    }

    /**
     * Assigned in onCreateView; reading it before then throws, so every later lifecycle step
     * depends on that call having run.
     */
    lateinit var binding: EmptyAlertListBinding

    override fun getLayoutResId() = LayoutResources.fragment_empty_alert_list

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must exist before onViewCreated, because wrapImageSize and
        // setupSuggestionClick both read it.
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        // The observer is detached before the base class tears the view down.
        removeStateObserver()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        wrapImageSize()
        // Observing before loading means the state produced by loadRecentSearch reaches
        // stateObserver.
        observeState()
        loadRecentSearches()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun loadRecentSearches() {
        viewModel.loadRecentSearch()
    }

    /**
     * Each AvailableRecentSearch state replaces the click handler, so the handler always captures
     * the latest criteriaId.
     */
    private fun setupSuggestionClick(criteriaId: Int) {
        binding.emptyAlertListSuggestionLayout.onClick {
            viewModel.checkGooglePlayAvailability(
                    onSuccess = { alertNavigator.goToCreateAlert(criteriaId) },
                    onGoogleApiError = { googleApiAvailability.showErrorDialog(requireActivity()) })
        }
    }

    private fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
            BindingInflater.inflate<EmptyAlertListBinding>(
                    this,
                    inflater,
                    container,
                    LayoutResources.fragment_empty_alert_list).apply {
                // With the view lifecycle as owner, the LiveData bound in the layout is only
                // observed while the view exists.
                lifecycleOwner = viewLifecycleOwner
                viewModel = this@EmptyAlertListFragment.viewModel
            }

    /**
     * Forces the state view's image to its own size on both axes; requestLayout is what makes the
     * changed layout params take effect.
     */
    private fun wrapImageSize() {
        val imageView = binding.emptyAlertListStateView.imageView
        imageView.layoutParams.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        imageView.requestLayout()
    }

    private fun observeState() = viewModel.stateLiveData.observe(viewLifecycleOwner, stateObserver)

    private fun removeStateObserver() = viewModel.stateLiveData.removeObserver(stateObserver)
}
