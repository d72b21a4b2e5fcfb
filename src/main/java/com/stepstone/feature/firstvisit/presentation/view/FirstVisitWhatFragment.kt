/*
 * Runs the job-title ("what") step of the first visit. The user picks or types a title in an
 * embedded autocomplete child fragment, which writes the title into both `whatViewModel.formState`
 * and the parent listener's search criteria. With the SHOW_SKILLS flag on, the view model then
 * loads skills, which appear as checkable chips; with it off, the step leaves at once. Next either
 * saves the chosen skills and leaves, or treats edited text as a new title. `sharedViewModel` is
 * scoped to the activity and carries search results and navigation that other steps also see,
 * while `whatViewModel` belongs to this fragment alone.
 */
package com.stepstone.feature.firstvisit.presentation.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import android.view.animation.DecelerateInterpolator as AnimationInterpolator
import autocomplete.AutoCompleteContainer
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.stepstone.base.common.fragment.SCAutoCompleteFragmentFactory
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.core.autocomplete.presentation.view.SCAutoCompleteFragment
import com.stepstone.base.core.common.extension.consume as ignore
import com.stepstone.base.core.ui.utils.extensions.hide
import com.stepstone.base.core.ui.utils.extensions.onClick
import com.stepstone.base.core.ui.utils.extensions.performWithoutLayoutTransition
import com.stepstone.base.core.ui.utils.extensions.show
import com.stepstone.base.domain.model.SCAutoCompleteType
import app.models.AutoSuggestModel as SCAutoSuggestModel
import app.models.SelectableSkill as SCSelectableSkillModel
import app.contracts.FeatureResolver as SCFeatureResolver
import com.stepstone.base.util.animation.SCAnimationUtil
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.base.util.message.NotificationMessage
import com.stepstone.base.util.message.SCNotificationUtil
import com.stepstone.feature.firstvisit.presentation.navigator.FirstVisitNavigator
import com.stepstone.feature.firstvisit.presentation.viewmodel.FirstVisitSharedViewModel
import com.stepstone.feature.firstvisit.presentation.viewmodel.FirstVisitWhatViewModel
import injection.ScopedInjector
import app.features.FeatureFlag
import firstvisit.FirstVisitListener
import firstvisit.FirstVisitSummaryContract
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import com.stepstone.feature.firstvisit.presentation.view.FirstVisitStep
import resources.R
import toothpick.ktp.delegate.EagerDelegateProvider

internal class FirstVisitWhatFragment: SCFragment(), AutoCompleteContainer, FirstVisitSummaryContract {
    override fun getLayoutResId(): Int =
        R.layout.fragment_what

    /**
     * Each collaborator is resolved through a toothpick eager delegate rather than passed in.
     */
    private val navigator by EagerDelegateProvider(FirstVisitNavigator::class.java)
    private val animationUtils by EagerDelegateProvider(SCAnimationUtil::class.java)
    private val featureResolver by EagerDelegateProvider(SCFeatureResolver::class.java)
    private val notificationUtil by EagerDelegateProvider(SCNotificationUtil::class.java)
    private val autoCompleteFragmentFactory by EagerDelegateProvider(SCAutoCompleteFragmentFactory::class.java)

    private lateinit var firstVisitListener: FirstVisitListener
    /**
     * The parent's criteria are read on every access, so this needs `firstVisitListener`, which is
     * set in `onViewCreated`. Any read before then throws, because the property is lateinit.
     */
    private val searchParams get() = firstVisitListener.searchCriteria

    private lateinit var skillsGroup: ChipGroup
    private lateinit var skillContainer: LinearLayout
    private lateinit var nextButton: Button
    private lateinit var autoCompleteFragment: SCAutoCompleteFragment
    private lateinit var progressBar: MaterialProgressBar

    /**
     * Keyed to this fragment, so skills and form state last only as long as this step's ViewModel
     * store.
     */
    private val whatViewModel: FirstVisitWhatViewModel by lazy {
        ViewModelProvider(this, ScopedInjector.getInstance(ViewModelFactory::class.java))
            .get(FirstVisitWhatViewModel::class.java)
    }

    /**
     * Keyed to `scActivity`, so every fragment of that activity gets the same instance and the
     * same events.
     */
    private val sharedViewModel: FirstVisitSharedViewModel by lazy {
        ViewModelProvider(scActivity, ScopedInjector.getInstance(ViewModelFactory::class.java))
            .get(FirstVisitSharedViewModel::class.java)
    }

    /**
     * A result that carries a suggestion becomes the chosen title and triggers a skill fetch. A
     * null intent, or one without the extra, just re-navigates to WhatStep.
     */
    override fun onAutoCompleteResult(id: Int, searchData: Intent?) {
        if (searchData != null && searchData.hasExtra("autoSuggestItem")) {
            val autoSuggestModel = searchData.getSerializableExtra("autoSuggestItem") as SCAutoSuggestModel
            onSuggestionSelected(autoSuggestModel)
            fetchSkills(autoSuggestModel.description)
            return
        }
        navigator.navigateToScreen(FirstVisitStep.WhatStep)
    }

    /**
     * Only an OK result for OPEN_SKILL_SEARCH whose suggestion has a non-empty description adds a
     * skill. The new chips then come back through `skillsLiveData`.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == OPEN_SKILL_SEARCH) {
            if (resultCode == Activity.RESULT_OK) {
                data?.let {
                    if (it.hasExtra("autoSuggestItem")) {
                        val skill =
                            it.getSerializableExtra("autoSuggestItem") as SCAutoSuggestModel
                        if (skill.description.isNotEmpty()) {
                            val autoSuggestModelSkill: SCAutoSuggestModel = data.getSerializableExtra(
                                "autoSuggestItem") as SCAutoSuggestModel
                            whatViewModel.addSkill(autoSuggestModelSkill.description)
                        }
                    }
                }
            }
        }
    }

    /**
     * This chip holds no skill. Tapping it opens the skill search, whose answer comes back in
     * `onActivityResult`.
     */
    private fun inflateAddSkillChip() {
        val chip = layoutInflater.inflate(R.layout.item_what_chip_skill_add, skillsGroup, false) as Chip
        chip.onClick { openSkillSearch() }
        skillsGroup.addView(chip)
    }

    /**
     * `isChecked` is set before the listener is attached, so inflating a chip doesn't count as a
     * toggle. The tag keeps the model, so the listener can hand the same object back to
     * `toggleSkill`.
     */
    private fun inflateSkillChip(selectableSkill: SCSelectableSkillModel) {
        val chip = layoutInflater.inflate(R.layout.item_what_chip_skill, skillsGroup, false) as Chip
        chip.text = selectableSkill.skill.name
        chip.isChecked = selectableSkill.isSelected
        chip.tag = selectableSkill
        chip.setOnCheckedChangeListener { p0, _ -> updateSkill(p0.tag as SCSelectableSkillModel) }
        skillsGroup.addView(chip, skillsGroup.childCount)
    }

    /**
     * If a child is already in `autosuggestContainer`, for example after the fragment is
     * recreated, it is reused. This keeps a second autocomplete fragment from being added on top.
     */
    override fun onFragmentCreated(savedInstanceState: Bundle?) {
        super.onFragmentCreated(savedInstanceState)

        autoCompleteFragment =
            findAutoCompleteFragment() ?: createAutoCompleteFragment()
    }

    override fun trackPageView() {
        whatViewModel.trackPageView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The `!!` throws if no parent implements FirstVisitListener. This line must run before
        // anything that reads `searchParams`.
        firstVisitListener = fragmentUtil.getParentListener(this, FirstVisitListener::class.java)!!
        bindViews(view)
        setupNextButton()
        observeViewModels()
    }

    /**
     * The initial title comes from `formState`, or an empty model when nothing is stored yet. The
     * child is attached to `autosuggestContainer` before it is returned.
     */
    private fun createAutoCompleteFragment(): SCAutoCompleteFragment {
        return autoCompleteFragmentFactory.createFragment(
            SCAutoCompleteType.What,
            whatViewModel.formState.value ?: SCAutoSuggestModel(),
            getString(R.string.sc_lbl_form_job_search_what_hint),
            false,
            false
        ).also { addChildFragment(it, R.id.autosuggestContainer) } as SCAutoCompleteFragment
    }

    private fun findAutoCompleteFragment(): SCAutoCompleteFragment? {
        return (childFragmentManager.findFragmentById(R.id.autosuggestContainer) as? SCAutoCompleteFragment)
    }

    /**
     * Keeps three copies of the title in step: the view model's form state, the parent's criteria
     * and the text shown in the autocomplete field.
     */
    private fun onSuggestionSelected(suggestion: SCAutoSuggestModel) {
        whatViewModel.formState.value = suggestion
        firstVisitListener.updateSearchCriteria(
            searchParams.copy(
                what = suggestion
            )
        )
        autoCompleteFragment.clearResults()
        autoCompleteFragment.setSearchText(suggestion.description)
    }

    /**
     * With the flag on, the outcome arrives later through `stateLiveData`, `skillsLiveData` and
     * `navigationEvents`. With it off, the user leaves the step right away.
     */
    private fun fetchSkills(searchText: String) {
        if (featureResolver.isEnabled(FeatureFlag.SHOW_SKILLS)) {
            whatViewModel.fetchSkillsForJobTitle(searchText)
        } else {
            removeAutoCompleteAndNavigate()
        }
    }

    /**
     * The autocomplete child is removed through its own parent manager before moving on.
     */
    private fun removeAutoCompleteAndNavigate() {
        fragmentUtil.removeFragment(autoCompleteFragment.parentFragmentManager, autoCompleteFragment)
        navigator.navigateToScreen(FirstVisitStep.WhatStep)
    }

    private fun openSkillSearch() {
        navigator.openAutoComplete(this)
    }

    private fun updateSkill(selectableSkill: SCSelectableSkillModel) {
        whatViewModel.toggleSkill(selectableSkill)
    }

    private fun bindViews(view: View) {
        nextButton = view.findViewById(R.id.nextButton)
        progressBar = view.findViewById(R.id.progressBar)
        skillContainer = view.findViewById(R.id.skillContainer)
        skillsGroup = view.findViewById(R.id.skillsGroup)
    }

    private fun setupNextButton() {
        nextButton.onClick { submitSearch() }
    }

    /**
     * Suppose the criteria hold "Nurse". If the field still reads "Nurse", the skills are saved
     * and the step is left. If it reads "Nurse aide", that text becomes the new title and skills
     * are fetched, so a second press with unchanged text is what leaves.
     */
    private fun submitSearch() {
        val searchText = autoCompleteFragment.getSearchText()
        if (searchText == searchParams.what.description) {
            whatViewModel.saveSelectedSkills()
            removeAutoCompleteAndNavigate()
        } else {
            onSuggestionSelected(SCAutoSuggestModel(searchText))
            fetchSkills(searchText)
        }
    }

    override fun onResume() {
        super.onResume()
        // Coming back with skills already loaded shows the container again, without the animation
        // that `showSkillContainer` plays.
        if (!whatViewModel.skillsLiveData.value.isNullOrEmpty()) {
            showSkillContainerIfHidden()
        }

        // Tells the parent which destination is current each time this fragment resumes.
        firstVisitListener.setCurrentDestinationId(R.id.whatFragment)
    }

    private fun showSkillContainerIfHidden() {
        if (skillContainer.visibility == View.GONE) skillContainer.show()
    }

    /**
     * Animates only when going from GONE to visible, over 1000 ms with a decelerating curve, so
     * repeated HasSkills events don't replay it.
     */
    private fun showSkillContainer() {
        if (skillContainer.visibility == View.GONE) {
            skillContainer.show()
            animationUtils.animateIn(1000, AnimationInterpolator(), skillContainer)
        }
    }

    private fun hideSkillContainer() {
        if (skillContainer.visibility == View.VISIBLE) {
            skillContainer.hide()
        }
    }

    /**
     * All observers are tied to `viewLifecycleOwner`, so they stop when the view is destroyed even
     * if the fragment lives on.
     */
    private fun observeViewModels() {
        sharedViewModel.resultEvents.observe(viewLifecycleOwner, ::handleSharedEvent)
        sharedViewModel.navigationEvents.observe(viewLifecycleOwner, ::handleSearchEvent)
        whatViewModel.skillsLiveData.observe(viewLifecycleOwner, ::renderSkills)
        whatViewModel.stateLiveData.observe(viewLifecycleOwner, ::handleNextButtonState)

        whatViewModel.navigationEvents.observe(viewLifecycleOwner, ::handleSkillsState)
    }

    /**
     * Each emission rebuilds every chip from scratch. Layout transitions are turned off so the
     * chips don't animate one by one while they are removed and re-added.
     */
    private fun renderSkills(skills: List<SCSelectableSkillModel>) {
        skillsGroup.performWithoutLayoutTransition {
            skillsGroup.removeAllViews()
            skills.forEach { inflateSkillChip(it) }
            // The add-skill chip always comes after the skill chips.
            inflateAddSkillChip()
        }
    }

    private fun enableNextButton() {
        nextButton.isEnabled = true
        progressBar.hide()
    }

    private fun disableNextButton() {
        nextButton.isEnabled = false
        progressBar.show()
    }

    private fun showError(error: NotificationMessage) {
        notificationUtil.showNotification(error)
    }

    /**
     * Skipping clears the title in all three places, hides and clears the skills, then submits the
     * criteria with WhatSummaryStep. The result comes back through `handleSharedEvent`.
     */
    override fun onSkip() {
        whatViewModel.trackNextClicked()
        onSuggestionSelected(SCAutoSuggestModel())
        hideSkillContainer()

        whatViewModel.clearSkills()
        sharedViewModel.submitSearch(searchParams, FirstVisitStep.WhatSummaryStep)
    }

    /**
     * NoSkills still reveals the container without animation, so the add-skill chip stays
     * reachable. `.ignore()` makes `when` an expression, so every case must be handled.
     */
    private fun handleSkillsState(it: FirstVisitWhatViewModel.SkillsNavigationEvent) {
        when (it) {
            FirstVisitWhatViewModel.SkillsNavigationEvent.HasSkills -> showSkillContainer()
            FirstVisitWhatViewModel.SkillsNavigationEvent.NoSkills -> showSkillContainerIfHidden()
        }.ignore()
    }

    /**
     * While loading, Next is disabled and the progress bar is shown. Content reverses both.
     */
    private fun handleNextButtonState(state: FirstVisitWhatViewModel.ViewState) {
        when (state) {
            FirstVisitWhatViewModel.ViewState.Loading -> disableNextButton()
            FirstVisitWhatViewModel.ViewState.Content -> enableNextButton()
        }
    }

    /**
     * The event's payload is ignored; any navigation event sends the user back to WhatStep.
     */
    private fun handleSearchEvent(it: FirstVisitSharedViewModel.NavigationEvent) {
        navigator.navigateBackTo(FirstVisitStep.WhatStep)
    }

    /**
     * An error shows a generic notification and keeps the user on this step, while success opens
     * home and finishes the activity.
     */
    private fun handleSharedEvent(it: FirstVisitSharedViewModel.ResultEvent) {
        when(it) {
            FirstVisitSharedViewModel.ResultEvent.Error -> showError(NotificationMessage(R.string.generic_error))
            is FirstVisitSharedViewModel.ResultEvent.Success -> navigator.openHomeAndFinish()
        }.ignore()
    }

    companion object {
        /**
         * The request code that `onActivityResult` matches to tell skill-search results apart.
         */
        private const val OPEN_SKILL_SEARCH = 18
    }
}
