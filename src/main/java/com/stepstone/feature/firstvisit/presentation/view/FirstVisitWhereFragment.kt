/*
 * Runs the "where" step of the first-visit flow around a child autocomplete fragment. A chosen
 * suggestion, or the raw typed text, is written both to the where view model's form state and to
 * the host listener's search criteria, and then the navigator moves to WhereStep. Skipping clears
 * that value and submits the search through the shared view model. Its result events either show
 * an error or open home, and its navigation events lead back to WhereStep.
 */
package com.stepstone.feature.firstvisit.presentation.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import autocomplete.AutoCompleteContainer
import com.stepstone.base.common.fragment.SCAutoCompleteFragmentFactory
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.core.autocomplete.presentation.view.SCAutoCompleteFragment
import com.stepstone.base.core.common.extension.consume as ignore
import com.stepstone.base.core.ui.utils.extensions.onClick
import com.stepstone.base.domain.model.SCAutoCompleteType
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.base.util.message.NotificationMessage
import com.stepstone.base.util.message.SCNotificationUtil
import com.stepstone.feature.firstvisit.R
import com.stepstone.feature.firstvisit.presentation.navigator.FirstVisitNavigator
import com.stepstone.feature.firstvisit.presentation.viewmodel.FirstVisitSharedViewModel
import com.stepstone.feature.firstvisit.presentation.viewmodel.FirstVisitWhereViewModel
import injection.ScopedInjector
import app.models.AutoSuggestModel
import app.models.SearchCriteriaModel
import firstvisit.FirstVisitListener
import firstvisit.FirstVisitSummaryContract
import toothpick.ktp.delegate.inject

class FirstVisitWhereFragment : SCFragment(), AutoCompleteContainer, FirstVisitSummaryContract {

    private val navigator: FirstVisitNavigator by inject()
    private val notificationUtil: SCNotificationUtil by inject()

    private val whereViewModel: FirstVisitWhereViewModel by lazy {
        ViewModelProvider(
            this,
            ScopedInjector.getInstance(ViewModelFactory::class.java)
        ).get(FirstVisitWhereViewModel::class.java)
    }

    private val sharedViewModel: FirstVisitSharedViewModel by lazy {
        ViewModelProvider(
            this,
            ScopedInjector.getInstance(ViewModelFactory::class.java)
        ).get(FirstVisitSharedViewModel::class.java)
    }

    /**
     * Set in onFragmentCreated. searchParams and every criteria update go through it, so none of
     * them may run before that.
     */
    private lateinit var firstVisitListener: FirstVisitListener

    private val autoCompleteFragmentFactory: SCAutoCompleteFragmentFactory by inject()
    private lateinit var autoCompleteFragment: SCAutoCompleteFragment

    private lateinit var nextButton: Button

    override fun getLayoutResId() = R.layout.fragment_where

    /**
     * The child autocomplete fragment calls this. If the intent has an autoSuggestItem extra, the
     * cast requires it to be an AutoSuggestModel, the choice is stored and the child is removed.
     * Otherwise the code only navigates to WhereStep and leaves the criteria unchanged.
     */
    override fun onAutoCompleteResult(id: Int, searchData: Intent?) {
        if (searchData != null && searchData.hasExtra("autoSuggestItem")) {
            val autoSuggestItem =
                searchData.getSerializableExtra("autoSuggestItem") as AutoSuggestModel
            onAutoSuggestItemSelected(autoSuggestItem)
            fragmentUtil.removeFragment(autoCompleteFragment.parentFragmentManager, autoCompleteFragment)
        } else navigator.navigateToScreen(FirstVisitStep.WhereStep)
    }

    override fun onFragmentCreated(savedInstanceState: Bundle?) {
        super.onFragmentCreated(savedInstanceState)
        // The !! throws when no FirstVisitListener is found, so this fragment only works under a
        // host that provides one.
        firstVisitListener = fragmentUtil.findListener(this, FirstVisitListener::class.java)!!
        // After recreation the child manager already holds the autocomplete fragment, so the
        // existing one is reused rather than a second one being added.
        autoCompleteFragment = findAutoCompleteFragment() ?: createAutoCompleteFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setupNextButton()
        observeViewModels()
    }

    override fun trackPageView() {
        whereViewModel.trackPageView()
    }

    /**
     * Blanks the where value first, then submits the criteria with WhereSummaryStep. The outcome
     * arrives later through resultEvents.
     */
    override fun onSkip() {
        whereViewModel.trackNextClicked()
        clearWhereInput()
        sharedViewModel.submitSearch(searchParams, FirstVisitStep.WhereSummaryStep)
    }

    private val searchParams: SearchCriteriaModel
        get() = firstVisitListener.searchCriteria

    private fun bindViews(view: View) {
        nextButton = view.findViewById(R.id.nextButton)
    }

    private fun setupNextButton() {
        nextButton.onClick {
            // Typed text counts even when no suggestion was picked. It is wrapped in a model and
            // takes the same path as a chosen suggestion.
            val autoCompleteFragment = autoCompleteFragment
            val autoSuggestModel = AutoSuggestModel(autoCompleteFragment.getSearchText())
            onAutoSuggestItemSelected(autoSuggestModel)
        }
    }

    private fun observeViewModels() {
        // The observers are tied to viewLifecycleOwner, so they go away with the view and do not
        // pile up when it is recreated. Calling ignore makes the when an expression, so Kotlin
        // requires a branch for every ResultEvent case.
        sharedViewModel.resultEvents.observe(viewLifecycleOwner) { state ->
            when (state) {
                FirstVisitSharedViewModel.ResultEvent.Error -> showMessage(NotificationMessage(R.string.generic_error))
                is FirstVisitSharedViewModel.ResultEvent.Success -> navigator.openHomeAndFinish()
            }.ignore()
        }

        sharedViewModel.navigationEvents.observe(viewLifecycleOwner) { _ ->
            navigator.navigateBackTo(FirstVisitStep.WhereStep)
        }
    }

    private fun showMessage(message: NotificationMessage) {
        notificationUtil.showNotification(message)
    }

    private fun clearWhereInput() {
        whereViewModel.formState.value = AutoSuggestModel()
        // The empty AutoSuggestModel's description is used here, so the criteria and the form
        // state are reset to the same blank model.
        firstVisitListener.updateSearchCriteria(searchParams.copy(where = AutoSuggestModel().description))
    }

    private fun onAutoSuggestItemSelected(autoSuggestItem: AutoSuggestModel) {
        whereViewModel.formState.value = autoSuggestItem
        firstVisitListener.updateSearchCriteria(searchParams.copy(where = autoSuggestItem.description))
        // Form state and criteria are both updated before navigation starts.
        navigator.navigateToScreen(FirstVisitStep.WhereStep)
    }

    private fun findAutoCompleteFragment(): SCAutoCompleteFragment? {
        // The safe cast gives null when the container is empty or holds another fragment type, and
        // that null leads to creation.
        return childFragmentManager.findFragmentById(R.id.autoCompleteContainer) as? SCAutoCompleteFragment
    }

    private fun createAutoCompleteFragment(): SCAutoCompleteFragment {
        // The new fragment is seeded from the current form state, or from a blank model when none
        // is set yet.
        val autoCompleteFragment = autoCompleteFragmentFactory.createFragment(
            SCAutoCompleteType.Where,
            whereViewModel.formState.value ?: AutoSuggestModel(),
            getString(R.string.sc_lbl_form_job_search_where_hint),
            false,
            false
        )
        addChildFragment(autoCompleteFragment, R.id.autoCompleteContainer)
        return autoCompleteFragment as SCAutoCompleteFragment
    }
}
