/*
 * Reloads the education model, with its entries and qualification dictionary, on every resume. It
 * keeps the model in education and refills a plain string adapter with one description per entry,
 * so list positions match educationItems indexes. Taps and the add button open the build screen
 * with the current qualification list. A confirmed removal deletes by numeric id and reloads. Both
 * use cases are disposed in onDestroy.
 */
package com.stepstone.feature.profile.presentation.education.view

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.domain.interactor.SCDeleteEducationUseCase
import com.stepstone.base.domain.interactor.SCGetEducationUseCase
import com.stepstone.base.domain.model.SCEducationItemModel
import com.stepstone.base.domain.model.SCEducationModel
import navigation.EducationIntentFactory
import profile.R
import toothpick.ktp.delegate.inject

/**
 * The education entries of the user's profile. A tap edits an entry, a long tap offers to remove it,
 * the button adds one; the list is loaded again whenever the screen comes back to the front.
 */
class SCEducationActivity : SCActivity() {

    private val getEducationUseCase: SCGetEducationUseCase by inject()
    private val deleteEducationUseCase: SCDeleteEducationUseCase by inject()
    private val educationIntentFactory: EducationIntentFactory by inject()

    /**
     * Empty until the first load, when it is replaced together with the adapter rows so positions
     * stay in step.
     */
    private var education = SCEducationModel(emptyList(), emptyList())
    private lateinit var listAdapter: ArrayAdapter<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sc_activity_education)
        findViewById<Toolbar>(R.id.sc_education_toolbar).setNavigationOnClickListener { finish() }
        listAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, mutableListOf<String>())
        with(findViewById<ListView>(R.id.sc_education_list)) {
            adapter = listAdapter
            emptyView = this@SCEducationActivity.findViewById(R.id.sc_education_empty)
            // The position indexes educationItems, which is valid because the adapter holds
            // exactly one row per item, in the same order.
            setOnItemClickListener { _, _, position, _ -> openBuildEducation(educationItems()[position]) }
            setOnItemLongClickListener { _, _, position, _ ->
                confirmRemove(educationItems()[position])
                // Returning true consumes the long tap, so no normal tap follows it.
                true
            }
        }
        findViewById<View>(R.id.sc_education_add_button).setOnClickListener { openBuildEducation(null) }
    }

    override fun onResume() {
        super.onResume()
        loadEducation()
    }

    override fun onDestroy() {
        getEducationUseCase.dispose()
        deleteEducationUseCase.dispose()
        super.onDestroy()
    }

    /**
     * A null entry list counts as empty.
     */
    private fun educationItems(): List<SCEducationItemModel> = education.educationList.orEmpty()

    private fun loadEducation() {
        showMainProgressBar()
        // The progress bar is shown for each load and hidden on both outcomes; on error the old
        // list stays.
        getEducationUseCase.executeSingle(
            onSuccess = { loaded ->
                hideMainProgressBar()
                education = loaded
                listAdapter.clear()
                listAdapter.addAll(educationItems().map(::describe))
            },
            onError = {
                hideMainProgressBar()
                showGenericError()
            }
        )
    }

    /** Name, then field, qualification and year where the entry has them. */
    private fun describe(item: SCEducationItemModel): String {
        // The level is shown by its dictionary name when an id matches, else as the raw level;
        // blank parts are dropped below, e.g. name "Example University", no field, level "", year
        // 2015 gives "Example University · 2015".
        val qualification = education.qualificationsList?.firstOrNull { it.id == item.level }?.name ?: item.level
        return listOfNotNull(item.name, item.field, qualification, item.year?.toString())
            .filter { it.isNotBlank() }
            .joinToString(" · ")
    }

    private fun confirmRemove(item: SCEducationItemModel) {
        // Entries without an id, or with an id that is not a whole number, get no dialog; the long
        // tap is still consumed.
        val id = item.id?.toIntOrNull() ?: return
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.profile_education_remove_question, item.name))
            .setPositiveButton(R.string.profile_education_remove) { _, _ ->
                deleteEducationUseCase.executeCompletable(id, { loadEducation() }, { showGenericError() })
            }
            .setNegativeButton(R.string.generic_cancel, null)
            .show()
    }

    /**
     * A null item opens the build screen for a new entry.
     */
    private fun openBuildEducation(item: SCEducationItemModel?) {
        startActivity(
            educationIntentFactory.createBuildEducationIntent(this, education.qualificationsList.orEmpty(), item)
        )
    }
}
