/*
 * Creates WorkPreferencesFragment instances for the location or job title preference type. The
 * chosen type is written into the fragment arguments and later also keys the fragment's view
 * model.
 */
package com.stepstone.feature.profile.presentation.workpreferences

import com.stepstone.feature.profile.presentation.workpreferences.view.WorkPreferencesFragment
import toothpick.InjectConstructor
import com.stepstone.feature.profile.presentation.workpreferences.WorkPreferencesType

@InjectConstructor
internal class WorkPreferencesFragmentFactory {

    fun createLocationFragment() = WorkPreferencesFragment.createFragment(WorkPreferencesType.JOB_LOCATION)

    fun createJobTitleFragment() = WorkPreferencesFragment.createFragment(WorkPreferencesType.JOB_TITLE)
}
