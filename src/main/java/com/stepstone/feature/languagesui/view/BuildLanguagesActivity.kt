/*
 * Screen that checks a language name and saves it with a level, through the create use case or the
 * update use case depending on whether an item to edit was passed. The spinner lists the labels of
 * LanguageProficiency.values() in declaration order. Because of that, a spinner position and an
 * enum ordinal are used interchangeably, both when prefilling and when saving. Both use cases are
 * disposed in onDestroy.
 */
package com.stepstone.feature.languagesui.view

import android.app.Activity
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import app.models.LanguageProficiency
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.domain.interactor.SCCreateLanguagesUseCase
import com.stepstone.base.domain.interactor.SCUpdateLanguagesUseCase
import com.stepstone.base.domain.model.SCLanguageItemModel
import com.stepstone.feature.languagesui.utils.StringProficiencyLevelProvider
import languagesui.R
import toothpick.ktp.delegate.inject

/**
 * Adds a language to the profile, or edits the one passed in "language_to_edit": its name and its
 * level. A name from "excluded_languages_list" (already in the profile) is refused.
 */
class BuildLanguagesActivity : SCActivity() {

    private val createLanguagesUseCase: SCCreateLanguagesUseCase by inject()
    private val updateLanguagesUseCase: SCUpdateLanguagesUseCase by inject()
    private val proficiencyLevelProvider: StringProficiencyLevelProvider by inject()

    /**
     * Both extras are read lazily from the launching intent. A missing edit extra means create
     * mode, and a missing exclusion list becomes an empty list.
     */
    private val languageToEdit: SCLanguageItemModel? by lazy { intent.getParcelableExtra<SCLanguageItemModel>("language_to_edit") }
    private val excludedLanguages: List<String> by lazy { intent.getStringArrayListExtra("excluded_languages_list").orEmpty() }

    private lateinit var nameInput: EditText
    private lateinit var levelSpinner: Spinner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sc_activity_build_languages)
        findViewById<Toolbar>(R.id.sc_build_languages_toolbar).setNavigationOnClickListener { finish() }
        nameInput = findViewById(R.id.sc_build_languages_name)
        levelSpinner = findViewById(R.id.sc_build_languages_level)
        levelSpinner.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            LanguageProficiency.values().map { proficiencyLevelProvider.getProficiencyLabel(it) }
        )
        // Prefilling only on a fresh start lets the restored view state keep the user's edits
        // after recreation instead of overwriting them with the original item.
        if (savedInstanceState == null) {
            languageToEdit?.let { language ->
                nameInput.setText(language.name)
                // The ordinal works as a spinner position because the adapter was built from
                // values() in the same order; a null level leaves the first entry selected.
                language.level?.let { levelSpinner.setSelection(it.ordinal) }
            }
        }
        findViewById<Button>(R.id.sc_build_languages_save).setOnClickListener { save() }
    }

    override fun onDestroy() {
        createLanguagesUseCase.dispose()
        updateLanguagesUseCase.dispose()
        super.onDestroy()
    }

    private fun save() {
        val name = nameInput.text.toString().trim()
        when {
            name.isEmpty() -> nameInput.error = getString(R.string.profile_languages_name_missing)
            // The comparison ignores case and runs on the trimmed input, so with "German"
            // excluded, typing " german " is refused.
            excludedLanguages.any { it.equals(name, ignoreCase = true) } ->
                nameInput.error = getString(R.string.profile_languages_already_added)
            else -> {
                // The spinner position maps back to the enum by ordinal, the reverse of the
                // prefill step.
                val level = LanguageProficiency.values()[levelSpinner.selectedItemPosition]
                val edited = languageToEdit
                val onSaved = {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                // Create builds a new model from the name and level, while update copies the
                // edited item so its other fields are kept. On success both set RESULT_OK and
                // finish; on failure they show a generic error and the screen stays open.
                if (edited == null) {
                    createLanguagesUseCase.executeCompletable(SCLanguageItemModel(name = name, level = level), onSaved) { showGenericError() }
                } else {
                    updateLanguagesUseCase.executeCompletable(edited.copy(name = name, level = level), onSaved) { showGenericError() }
                }
            }
        }
    }
}
