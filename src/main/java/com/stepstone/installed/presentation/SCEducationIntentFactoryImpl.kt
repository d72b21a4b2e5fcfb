/*
 * Builds intents for the education list screen and for the screen that adds or edits one education
 * entry. The build intent always carries the qualifications dictionary, converted to an ArrayList
 * so it can go in as a parcelable list. It carries the entry to edit only when one is given.
 */
package com.stepstone.installed.presentation

import android.content.Context
import android.content.Intent
import com.stepstone.base.core.common.extension.toArrayList
import com.stepstone.base.domain.model.SCEducationItemModel
import com.stepstone.base.domain.model.SCQualificationsDictionaryModel
import com.stepstone.feature.profile.presentation.education.view.SCBuildEducationActivity
import com.stepstone.feature.profile.presentation.education.view.SCEducationActivity
import navigation.EducationIntentFactory
import toothpick.InjectConstructor

@InjectConstructor
internal class SCEducationIntentFactoryImpl : EducationIntentFactory {
    override fun createBuildEducationIntent(
        context: Context,
        educationQualifications: List<SCQualificationsDictionaryModel>,
        education: SCEducationItemModel?
    ): Intent {
        return Intent(context, SCBuildEducationActivity::class.java).apply {
            // A null education leaves the "education_to_edit" key absent, rather than set to null.
            education?.let { this.putExtra("education_to_edit", it) }
            putParcelableArrayListExtra("education_qualifications", educationQualifications.toArrayList())
        }
    }

    override fun createEducationIntent(context: Context): Intent {
        return Intent(context, SCEducationActivity::class.java)
    }
}
