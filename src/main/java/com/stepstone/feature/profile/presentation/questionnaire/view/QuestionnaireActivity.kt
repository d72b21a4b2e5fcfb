/*
 * Builds four answers: a job title picked on the autocomplete screen, and three radio groups
 * filled from string arrays, where a button's child index is its code. Answers start from the
 * cached user on first creation and from the saved state after recreation. Saving copies the user
 * with each chosen answer, keeps old values for unanswered ones, stores the copy as logged-in
 * user, sets RESULT_OK and switches to the completion page.
 */
package com.stepstone.feature.profile.presentation.questionnaire.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.Toolbar
import app.models.AutoSuggestModel
import app.questionnaire.view.QuestionnaireView
import app.repository.UserRepository
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.core.autocomplete.presentation.view.navigator.AutoCompleteNavigator
import navigation.QuestionnaireIntentFactory
import questionnaire.R
import javax.inject.Inject

/**
 * The profile questionnaire: job title (picked on the profile autocomplete screen), education level,
 * salary range and salary period. The choices' indexes in their string arrays are the stored codes.
 * Saving stores the answers on the logged-in user and shows the completion page.
 */
class QuestionnaireActivity : SCActivity(), QuestionnaireView {

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var questionnaireIntentFactory: QuestionnaireIntentFactory

    private lateinit var pages: ViewFlipper
    private lateinit var jobTitleView: TextView
    private lateinit var educationGroup: RadioGroup
    private lateinit var salaryRangeGroup: RadioGroup
    private lateinit var salaryPeriodGroup: RadioGroup
    private lateinit var toolbar: Toolbar

    /**
     * Null means no title is chosen; the view then shows the hint instead.
     */
    private var jobTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sc_activity_questionnaire)
        toolbar = findViewById(R.id.sc_questionnaire_toolbar)
        toolbar.setNavigationOnClickListener { onBackClicked() }
        toolbar.inflateMenu(R.menu.sc_menu_questionnaire)
        // Returns true only for the save item, so other items are left to default handling.
        toolbar.setOnMenuItemClickListener { item ->
            (item.itemId == R.id.sc_menu_questionnaire_save).also { if (it) save() }
        }
        pages = findViewById(R.id.sc_questionnaire_pages)
        jobTitleView = findViewById(R.id.sc_questionnaire_job_title)
        educationGroup = fillGroup(R.id.sc_questionnaire_education, R.array.questionnaire_education_levels)
        salaryRangeGroup = fillGroup(R.id.sc_questionnaire_salary_range, R.array.questionnaire_salary_ranges)
        salaryPeriodGroup = fillGroup(R.id.sc_questionnaire_salary_period, R.array.questionnaire_salary_periods)
        jobTitleView.setOnClickListener { openJobTitle() }

        val user = userRepository.getCachedUser()
        // A title from saved state wins over the user's; if both are null the hint is shown.
        showJobTitle(savedInstanceState?.getString(STATE_JOB_TITLE) ?: user?.jobTitle)
        if (savedInstanceState == null) {
            // With no cached user the codes are null and no button is checked.
            check(educationGroup, user?.educationLevel)
            check(salaryRangeGroup, user?.salaryRange)
            check(salaryPeriodGroup, user?.salaryPeriod)
        } else {
            // -1 marks an unanswered group, and check skips it as out of range.
            check(educationGroup, savedInstanceState.getInt(STATE_EDUCATION, -1))
            check(salaryRangeGroup, savedInstanceState.getInt(STATE_SALARY_RANGE, -1))
            check(salaryPeriodGroup, savedInstanceState.getInt(STATE_SALARY_PERIOD, -1))
            // Restores the shown page; setCurrentPage also hides save when that page is the
            // completion page.
            setCurrentPage(savedInstanceState.getInt(STATE_PAGE))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_JOB_TITLE, jobTitle)
        outState.putInt(STATE_PAGE, getCurrentPage())
        // Bundles hold no null ints, so -1 stands for no choice.
        outState.putInt(STATE_EDUCATION, selectedIndex(educationGroup) ?: -1)
        outState.putInt(STATE_SALARY_RANGE, selectedIndex(salaryRangeGroup) ?: -1)
        outState.putInt(STATE_SALARY_PERIOD, selectedIndex(salaryPeriodGroup) ?: -1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result of the job title request counts; a missing, wrong-type or blank
        // suggestion leaves the title as it was.
        if (requestCode == REQUEST_JOB_TITLE && resultCode == Activity.RESULT_OK) {
            (data?.getSerializableExtra(AutoCompleteNavigator.AUTO_SUGGEST_ITEM) as? AutoSuggestModel)
                ?.description?.takeIf { it.isNotBlank() }?.let { showJobTitle(it) }
        }
    }

    override fun onBackClicked() {
        finish()
    }

    /**
     * The order is fixed because save reads the answers by index 0 to 3; e.g. the third salary
     * range button gives "2".
     */
    override fun getSelectedAnswers(): List<String?> = listOf(
        jobTitle,
        selectedIndex(educationGroup)?.toString(),
        selectedIndex(salaryRangeGroup)?.toString(),
        selectedIndex(salaryPeriodGroup)?.toString()
    )

    override fun showCompletion() {
        // Save is hidden so the answers can't be saved again from the completion page.
        toolbar.menu.findItem(R.id.sc_menu_questionnaire_save)?.isVisible = false
        setCurrentPage(PAGE_COMPLETION)
    }

    override fun getCurrentPage(): Int = pages.displayedChild

    override fun setCurrentPage(value: Int) {
        pages.displayedChild = value
        // Hides save here too, so restoring straight onto the completion page after recreation
        // keeps it hidden.
        if (value == PAGE_COMPLETION) toolbar.menu.findItem(R.id.sc_menu_questionnaire_save)?.isVisible = false
    }

    /**
     * The activity is its own view, so attach and detach do nothing.
     */
    override fun attachView(view: Any?) = Unit

    override fun detachView() = Unit

    private fun save() {
        // With no cached user the screen closes without saving.
        val user = userRepository.getCachedUser() ?: return finish()
        val answers = getSelectedAnswers()
        // Null answers keep the user's value, e.g. an unanswered education group keeps
        // educationLevel, while salary range "2" becomes 2.
        userRepository.setLoggedInUser(
            user.copy(
                jobTitle = answers[0] ?: user.jobTitle,
                educationLevel = answers[1]?.toInt() ?: user.educationLevel,
                salaryRange = answers[2]?.toInt() ?: user.salaryRange,
                salaryPeriod = answers[3]?.toInt() ?: user.salaryPeriod
            )
        )
        setResult(Activity.RESULT_OK)
        showCompletion()
    }

    /**
     * startActivityForResult is deprecated; the warning is suppressed for this call.
     */
    @Suppress("DEPRECATION")
    private fun openJobTitle() {
        // The current title, or an empty string when none, is passed so the autocomplete starts
        // from it.
        val intent = questionnaireIntentFactory.createQuestionnaireAutoCompleteIntent(
            this,
            getString(R.string.questionnaire_job_title),
            getString(R.string.questionnaire_job_title_hint),
            jobTitle.orEmpty()
        )
        startActivityForResult(intent, REQUEST_JOB_TITLE)
    }

    private fun showJobTitle(value: String?) {
        jobTitle = value
        jobTitleView.text = value ?: getString(R.string.questionnaire_job_title_hint)
    }

    private fun fillGroup(groupId: Int, arrayId: Int): RadioGroup {
        val group: RadioGroup = findViewById(groupId)
        resources.getStringArray(arrayId).forEach { label ->
            group.addView(RadioButton(this).apply { text = label })
        }
        return group
    }

    private fun check(group: RadioGroup, code: Int?) {
        // Codes outside the group, such as -1 or a value past the last button, are ignored; valid
        // ones check the button at that child index.
        if (code != null && code in 0 until group.childCount) (group.getChildAt(code) as RadioButton).isChecked = true
    }

    /**
     * The first checked child's index, or null when none is checked.
     */
    private fun selectedIndex(group: RadioGroup): Int? =
        (0 until group.childCount).firstOrNull { (group.getChildAt(it) as RadioButton).isChecked }

    private companion object {
        /**
         * Same value as PAGE_COMPLETION but unrelated: this is the activity request code for the
         * job title.
         */
        const val REQUEST_JOB_TITLE = 1
        /**
         * Child index of the completion page in the pages ViewFlipper.
         */
        const val PAGE_COMPLETION = 1
        const val STATE_JOB_TITLE = "jobTitle"
        const val STATE_PAGE = "page"
        const val STATE_EDUCATION = "education"
        const val STATE_SALARY_RANGE = "salaryRange"
        const val STATE_SALARY_PERIOD = "salaryPeriod"
    }
}
