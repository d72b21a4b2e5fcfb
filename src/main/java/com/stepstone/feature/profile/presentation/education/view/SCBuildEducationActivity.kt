/*
 * Shows a form of name, field, year and a level spinner. On first creation only, it fills the form
 * from the entry being edited. Save builds an SCEducationItemModel and calls the update use case
 * when the entry has an id, else the create use case. On success it returns RESULT_OK and closes;
 * on failure it shows the generic error and stays. Spinner row 0 is an extra no-level row, so each
 * position is its qualification's index plus one.
 */
package com.stepstone.feature.profile.presentation.education.view

import android.app.Activity
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.domain.interactor.SCCreateEducationUseCase
import com.stepstone.base.domain.interactor.SCUpdateEducationUseCase
import com.stepstone.base.domain.model.SCEducationItemModel
import com.stepstone.base.domain.model.SCQualificationsDictionaryModel
import profile.R
import toothpick.ktp.delegate.inject

/**
 * Adds an education entry to the profile, or edits the one passed in "education_to_edit". Its level
 * is one of the qualifications passed in "education_qualifications" (stored by id).
 */
class SCBuildEducationActivity : SCActivity() {

    private val createEducationUseCase: SCCreateEducationUseCase by inject()
    private val updateEducationUseCase: SCUpdateEducationUseCase by inject()

    /**
     * Read lazily from the intent; null means a new entry is being added.
     */
    private val educationToEdit: SCEducationItemModel? by lazy { intent.getParcelableExtra<SCEducationItemModel>("education_to_edit") }
    private val qualifications: List<SCQualificationsDictionaryModel> by lazy {
        // A missing extra gives an empty list, so the spinner then holds only the no-level row.
        intent.getParcelableArrayListExtra<SCQualificationsDictionaryModel>("education_qualifications").orEmpty()
    }

    private lateinit var nameInput: EditText
    private lateinit var fieldInput: EditText
    private lateinit var yearInput: EditText
    private lateinit var levelSpinner: Spinner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sc_activity_build_education)
        findViewById<Toolbar>(R.id.sc_build_education_toolbar).setNavigationOnClickListener { finish() }
        nameInput = findViewById(R.id.sc_build_education_name)
        fieldInput = findViewById(R.id.sc_build_education_field)
        yearInput = findViewById(R.id.sc_build_education_year)
        levelSpinner = findViewById(R.id.sc_build_education_level)
        // The first row stands for "no qualification".
        val levels = listOf(getString(R.string.profile_education_no_level)) + qualifications.map { it.name }
        levelSpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, levels)
        // Prefilling only on first creation keeps it from overwriting what the user typed before a
        // recreation.
        if (savedInstanceState == null) {
            educationToEdit?.let { item ->
                nameInput.setText(item.name)
                fieldInput.setText(item.field)
                // A null year gives null text, which leaves the field empty.
                yearInput.setText(item.year?.toString())
                // indexOfFirst gives -1 when no qualification has the stored level, and +1 turns
                // that into row 0, no level; a match at index 2 selects row 3.
                levelSpinner.setSelection(qualifications.indexOfFirst { it.id == item.level } + 1)
            }
        }
        findViewById<Button>(R.id.sc_build_education_save).setOnClickListener { save() }
    }

    /**
     * Disposing stops a pending create or update from calling back into a destroyed activity.
     */
    override fun onDestroy() {
        createEducationUseCase.dispose()
        updateEducationUseCase.dispose()
        super.onDestroy()
    }

    private fun save() {
        val name = nameInput.text.toString().trim()
        // The name is trimmed first, so a name of only spaces is rejected with the error on the
        // field.
        if (name.isEmpty()) {
            nameInput.error = getString(R.string.profile_education_name_missing)
            return
        }
        // The id comes from the edited entry, so an update targets the same entry. Spinner row 0
        // gives index -1, getOrNull returns null and no level is stored. A blank field is stored
        // as null, and a year that is not a number as null.
        val item = SCEducationItemModel(
            id = educationToEdit?.id,
            name = name,
            field = fieldInput.text.toString().trim().ifEmpty { null },
            level = qualifications.getOrNull(levelSpinner.selectedItemPosition - 1)?.id,
            year = yearInput.text.toString().trim().toIntOrNull()
        )
        val onSaved = {
            setResult(Activity.RESULT_OK)
            finish()
        }
        // Only entries without an id are created; every edited entry with an id goes to update.
        if (item.id == null) {
            createEducationUseCase.executeCompletable(item, onSaved) { showGenericError() }
        } else {
            updateEducationUseCase.executeCompletable(item, onSaved) { showGenericError() }
        }
    }
}
