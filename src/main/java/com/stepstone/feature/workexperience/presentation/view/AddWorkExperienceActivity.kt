/*
 * Fills a form for one work experience entry and saves it through a use case. save checks the
 * fields top to bottom and stops at the first failure, marking that input. Typed months become
 * MonthAndYear values, compared by a year*100+month key. The saved model takes the edited entry's
 * id, so a null id creates an entry and any other id updates one. Both use cases are disposed in
 * onDestroy.
 */
package com.stepstone.feature.workexperience.presentation.view

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.core.view.isVisible
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.domain.interactor.SCCreateWorkExperienceUseCase
import com.stepstone.base.domain.interactor.SCUpdateWorkExperienceUseCase
import com.stepstone.base.domain.model.WorkExperienceModel
import com.stepstone.feature.workexperience.model.MonthAndYear
import com.stepstone.feature.workexperience.utils.SCMonthAndYearProvider
import resources.R
import toothpick.ktp.delegate.inject

/**
 * Adds a work experience entry to the profile, or edits the one passed in [EXTRA_WORK_EXPERIENCE].
 * Dates are months (MM/YYYY), none later than the current one; a current job has no end date.
 * Finishes with RESULT_OK once the entry is saved.
 */
class AddWorkExperienceActivity : SCActivity() {

    private val createWorkExperienceUseCase: SCCreateWorkExperienceUseCase by inject()
    private val updateWorkExperienceUseCase: SCUpdateWorkExperienceUseCase by inject()
    private val monthAndYearProvider: SCMonthAndYearProvider by inject()

    /**
     * Lazy, so the intent is read only once the activity has one. A missing or differently typed
     * extra gives null, which means add mode.
     */
    private val workExperienceToEdit: WorkExperienceModel? by lazy {
        intent.getSerializableExtra(EXTRA_WORK_EXPERIENCE) as? WorkExperienceModel
    }

    private lateinit var positionInput: EditText
    private lateinit var companyInput: EditText
    private lateinit var startDateInput: EditText
    private lateinit var endDateInput: EditText
    private lateinit var currentJobCheckBox: CheckBox

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_work_experience)
        positionInput = findViewById(R.id.add_work_experience_position)
        companyInput = findViewById(R.id.add_work_experience_company)
        startDateInput = findViewById(R.id.add_work_experience_start_date)
        endDateInput = findViewById(R.id.add_work_experience_end_date)
        currentJobCheckBox = findViewById(R.id.add_work_experience_current_job)
        currentJobCheckBox.setOnCheckedChangeListener { _, checked -> endDateInput.isVisible = !checked }
        // The fields are pre-filled only on first creation, so a recreated screen keeps what the
        // user typed instead of the original values.
        if (savedInstanceState == null) {
            workExperienceToEdit?.let { model ->
                positionInput.setText(model.position)
                companyInput.setText(model.companyName)
                startDateInput.setText(model.startDate)
                endDateInput.setText(model.endDate)
                // This is set after the listener is attached, so loading a current job also hides
                // the end date.
                currentJobCheckBox.isChecked = model.isCurrentJob
            }
        }
        findViewById<Button>(R.id.add_work_experience_save).setOnClickListener { save() }
    }

    override fun onDestroy() {
        createWorkExperienceUseCase.dispose()
        updateWorkExperienceUseCase.dispose()
        super.onDestroy()
    }

    private fun save() {
        // Each check returns early, so only the first invalid field gets an error and nothing is
        // saved.
        val position = required(positionInput) ?: return
        val company = required(companyInput) ?: return
        val startDate = monthOf(startDateInput) ?: return
        val currentJob = currentJobCheckBox.isChecked
        // The elvis operator applies to monthOf, not to the if. A current job gives null without
        // parsing, while an invalid end date returns from save.
        val endDate = if (currentJob) null else monthOf(endDateInput) ?: return
        // Start 11/2019 gives key 201911 and end 05/2020 gives 202005, so that pair passes. An end
        // in the same month as the start also passes.
        if (endDate != null && endDate.sortKey() < startDate.sortKey()) {
            endDateInput.error = getString(R.string.profile_work_experience_date_invalid)
            return
        }
        // Dates are stored with a zero-padded month, so a typed 3/2021 is saved as 03/2021.
        val model = WorkExperienceModel(workExperienceToEdit?.id, position, company, startDate.text(), endDate?.text(), currentJob)
        val onSaved = {
            setResult(Activity.RESULT_OK)
            finish()
        }
        if (model.id == null) {
            // On failure the screen stays open with a generic error and keeps the entered values.
            createWorkExperienceUseCase.executeCompletable(model, onSaved) { showGenericError() }
        } else {
            updateWorkExperienceUseCase.executeCompletable(model, onSaved) { showGenericError() }
        }
    }

    /**
     * The text is trimmed before the check, so whitespace-only input counts as missing. The
     * trimmed text is returned.
     */
    private fun required(input: EditText): String? =
        input.text.toString().trim().ifEmpty {
            input.error = getString(R.string.generic_required_field)
            null
        }

    /** The month typed as M/YYYY or MM/YYYY, if it is a real month not after the current one. */
    private fun monthOf(input: EditText): MonthAndYear? {
        // matchEntire needs the whole trimmed text to match, so 3/2021 passes but 03/21 and
        // 3/2021x fail.
        val match = DATE_PATTERN.matchEntire(input.text.toString().trim())
        val month = match?.let { MonthAndYear(it.groupValues[1].toInt(), it.groupValues[2].toInt()) }
        // The month must be 1 to 12 and not after the provider's current month. No lower year
        // bound is checked, so 13/2020 fails but 01/1900 passes.
        if (month == null || month.month !in 1..12 || month.sortKey() > monthAndYearProvider.getCurrentMonthAndYear().sortKey()) {
            input.error = getString(R.string.profile_work_experience_date_invalid)
            return null
        }
        return month
    }

    private fun MonthAndYear.sortKey() = year * 100 + month

    private fun MonthAndYear.text() = "%02d/%d".format(month, year)

    companion object {
        const val EXTRA_WORK_EXPERIENCE = "work_experience"
        private val DATE_PATTERN = Regex("(\\d{1,2})/(\\d{4})")
    }
}
