/*
 * Shows the user's work experience entries in a list and hands all decisions to
 * WorkExperienceViewModel. onCreate inflates the binding, wires the adapter's edit and delete
 * clicks and the add button to view model callbacks, then observes two streams. View states switch
 * between a progress bar, a loading or retry screen opened through the navigator, and the list
 * content. Screen actions open the add or edit flow, ask for removal confirmation, or close the
 * activity. Data is loaded on first creation, after a successful add or edit result, on retry, and
 * through the view model's refresh on orientation change.
 */
package com.stepstone.feature.workexperience.presentation.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.common.component.SCDividerItemDecoration as SpacerItemDecoration
import com.stepstone.base.common.component.progressbar.SCDelayedProgressBar
import com.stepstone.base.core.common.extension.exhaustive
import com.stepstone.base.core.ui.utils.extensions.onClick as setOnClick
import com.stepstone.base.domain.model.WorkExperienceModel
import com.stepstone.base.presentation.common.view.SCCommonErrorScreenFragment
import com.stepstone.base.presentation.profile.RemoveProfileItemDialogFactory
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.feature.workexperience.navigation.WorkExperienceNavigator
import com.stepstone.feature.workexperience.presentation.adapter.WorkExperienceAdapterItemListFactory
import com.stepstone.feature.workexperience.presentation.adapter.WorkExperienceRecyclerViewAdapter
import com.stepstone.feature.workexperience.presentation.viewmodel.WorkExperienceViewModel
import com.stepstone.feature.workexperience.presentation.viewmodel.WorkExperienceViewModel.ScreenAction
import com.stepstone.feature.workexperience.presentation.viewmodel.WorkExperienceViewModel.ViewState
import databinding.WorkExperienceBinding
import injection.ScopedInjector
import resources.R.drawable as DrawableIds
import resources.R.string as StringIds
import toothpick.ktp.delegate.EagerDelegateProvider

/**
 * Request codes checked in onActivityResult; a result with any other request code leads to no
 * reload.
 */
private const val REQUEST_CODE_WORK_EXPERIENCE_ADD = 48
private const val REQUEST_CODE_WORK_EXPERIENCE_EDIT = 49

@Suppress("TooManyFunctions")
class WorkExperienceActivity :
    SCActivity(),
    SCCommonErrorScreenFragment.OnRetryListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WorkExperienceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        observeViewModel()
        // On recreation, ViewModelProvider returns the existing view model instance, so the
        // initial load runs only on a fresh start.
        if (savedInstanceState == null) {
            loadWorkExperiences()
        }
    }

    private fun observeViewModel() {
        // Both observers are tied to this activity's lifecycle. This call is also the first real
        // access to the lazy viewModel, which creates it.
        viewModel.screenActions.observe(this, ::handleScreenAction)
        viewModel.viewStates.observe(this, ::handleViewState)
    }

    private fun handleViewState(state: ViewState) {
        when (state) {
            // Showing the progress bar sets its visibility directly, while hiding it goes through
            // the delayed bar's own hide().
            ViewState.ShowProgress -> progressBar.visibility = View.VISIBLE
            ViewState.HideProgress -> progressBar.hide()
            is ViewState.Content -> showWorkExperiences(state.items)
            // Loading and Retry both hide the list and add button first, then let the navigator
            // show the matching screen.
            ViewState.Loading -> showLoading()
            ViewState.Retry -> showRetry()
        }
    }

    private fun handleScreenAction(action: ScreenAction) {
        when (action) {
            ScreenAction.OpenAdd -> navigator.openAdd()
            is ScreenAction.OpenEdit -> navigator.openEdit(action.model)
            is ScreenAction.ConfirmRemove -> removeDialogProvider.createRemoveDialog(this, action.model.position) {
                viewModel.removeWorkExperience(action.model.id!!)
            }.show()
            // The trailing .exhaustive makes the when an expression, so every ScreenAction case
            // has to be handled here.
            ScreenAction.Close -> finish()
        }.exhaustive
    }

    private fun setupViews() = with(binding) {
        setTitle(getString(StringIds.profile_work_experience_work_experience))
        val dividerItemDecoration = SpacerItemDecoration(this@WorkExperienceActivity, DividerItemDecoration.VERTICAL)
        // Startup fails with a NullPointerException if this spacer drawable cannot be resolved.
        val spacerDrawable = ContextCompat.getDrawable(this@WorkExperienceActivity, DrawableIds.sc_offer_list_spacer)!!
        dividerItemDecoration.setDrawable(spacerDrawable)

        // Adapter clicks only report to the view model. Navigation or the remove dialog follows
        // from the ScreenAction it emits.
        workExperienceAdapter.setOnEditClick { viewModel.onEditClicked(it) }
        workExperienceAdapter.setOnDeleteClick { viewModel.onDeleteClicked(it) }

        recyclerView.layoutManager = LinearLayoutManager(this@WorkExperienceActivity)
        recyclerView.adapter = workExperienceAdapter
        recyclerView.addItemDecoration(dividerItemDecoration)
        workExperienceAddButton.setOnClick { viewModel.onAddClicked() }
    }

    /**
     * This is the reverse of loadingView(): the list and add button are shown and the loading
     * container is hidden.
     */
    private fun showContent() = with(binding) {
        loadingView.isVisible = false
        recyclerView.isVisible = true
        workExperienceAddButton.isVisible = true
    }

    private fun showLoading() {
        loadingView()
        navigator.showLoadingScreen()
    }

    private fun loadingView() = with(binding) {
        loadingView.isVisible = true
        recyclerView.isVisible = false
        workExperienceAddButton.isVisible = false
    }

    private fun showRetry() {
        loadingView()
        navigator.showRetryScreen()
    }

    private fun showWorkExperiences(items: List<WorkExperienceModel>) {
        // The list is made visible before the items are submitted, so the new rows go into a
        // visible RecyclerView.
        showContent()
        // Decorations are refreshed once the new items have been applied
        workExperienceAdapter.submit(workExperienceAdapterItemListFactory.createItems(items)) {
            postInvalidateDecorations()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result changes nothing, because only RESULT_OK reloads the list.
        when (requestCode) {
            REQUEST_CODE_WORK_EXPERIENCE_ADD -> resultAdd(resultCode)
            REQUEST_CODE_WORK_EXPERIENCE_EDIT -> resultEdit(resultCode)
        }
    }

    private fun resultAdd(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            loadWorkExperiences()
        }
    }

    private fun resultEdit(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            loadWorkExperiences()
        }
    }

    private fun postInvalidateDecorations() {
        // Posting to the main looper delays the invalidation until the current main-thread message
        // has finished. It does not run inside the submit callback itself.
        Handler(Looper.getMainLooper()).post { invalidateDecorations() }
    }

    private fun invalidateDecorations() {
        binding.recyclerView.invalidateItemDecorations()
    }

    private fun loadWorkExperiences() = viewModel.load()

    /**
     * Rotation does not reload here; the view model decides what to refresh.
     */
    override fun onOrientationChanged() = viewModel.refreshOnOrientationChange()

    /**
     * The retry button on the common error screen calls back here and repeats the same load as the
     * first start.
     */
    override fun onRetry() = loadWorkExperiences()

    /**
     * Assigned in onCreate before any view access, so binding-based members must not be touched
     * earlier.
     */
    private lateinit var binding: WorkExperienceBinding
    private val viewModel: WorkExperienceViewModel by lazy {
        ViewModelProvider(this, ScopedInjector.get(ViewModelFactory::class.java)).get(WorkExperienceViewModel::class.java)
    }
    /**
     * Resolved on first use, which comes only through view state handling, after binding has been
     * set.
     */
    private val progressBar: SCDelayedProgressBar by lazy { binding.progressLayout.progressBar }

    private val workExperienceAdapter: WorkExperienceRecyclerViewAdapter
        by EagerDelegateProvider(WorkExperienceRecyclerViewAdapter::class.java)
    private val navigator: WorkExperienceNavigator by EagerDelegateProvider(WorkExperienceNavigator::class.java)

    private val workExperienceAdapterItemListFactory: WorkExperienceAdapterItemListFactory
        by EagerDelegateProvider(WorkExperienceAdapterItemListFactory::class.java)
    private val removeDialogProvider: RemoveProfileItemDialogFactory
        by EagerDelegateProvider(RemoveProfileItemDialogFactory::class.java)
}
