package com.stepstone.feature.workexperience.navigation

import android.content.Intent
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.domain.model.WorkExperienceModel
import com.stepstone.base.presentation.common.view.SCCommonErrorScreenFragment
import com.stepstone.base.util.fragment.SCFragmentUtil
import com.stepstone.feature.workexperience.presentation.view.AddWorkExperienceActivity
import navigation.AutoCompleteIntentFactory
import resources.R

/**
 * Screens the work experience list opens: the form to add an entry or edit one (answered through
 * onActivityResult with the add and edit request codes), and the retry screen shown over the list
 * while it can't be loaded.
 */
class WorkExperienceNavigator(
    private val scActivity: SCActivity,
    private val autoCompleteIntentFactory: AutoCompleteIntentFactory,
    private val fragmentUtil: SCFragmentUtil
) {

    fun openAdd() {
        scActivity.startActivityForResult(Intent(scActivity, AddWorkExperienceActivity::class.java), REQUEST_CODE_ADD)
    }

    fun openEdit(model: WorkExperienceModel) {
        scActivity.startActivityForResult(
            Intent(scActivity, AddWorkExperienceActivity::class.java).putExtra(AddWorkExperienceActivity.EXTRA_WORK_EXPERIENCE, model),
            REQUEST_CODE_EDIT
        )
    }

    /** Clears the retry screen, leaving the loading indicator beneath it. */
    fun showLoadingScreen() {
        val fragmentManager = scActivity.supportFragmentManager
        fragmentManager.findFragmentById(R.id.loading_view)?.let {
            fragmentManager.beginTransaction().remove(it).commit()
        }
    }

    fun showRetryScreen() {
        fragmentUtil.replaceFragment(scActivity.supportFragmentManager, SCCommonErrorScreenFragment(), R.id.loading_view, false)
    }

    private companion object {
        const val REQUEST_CODE_ADD = 48
        const val REQUEST_CODE_EDIT = 49
    }
}
