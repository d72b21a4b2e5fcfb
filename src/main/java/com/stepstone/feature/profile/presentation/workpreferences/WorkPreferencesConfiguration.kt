package com.stepstone.feature.profile.presentation.workpreferences

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import autocomplete.AutoCompleteParams
import com.stepstone.base.domain.model.SCAutoCompleteType
import profile.R

/** Texts and picture of one work-preference list, and the picker it adds entries with. */
data class WorkPreferencesConfiguration(
    @StringRes val noItems: Int,
    @StringRes val hasItems: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
    @DrawableRes val illustration: Int,
    val defaults: WorkPreferencesDefaults
)

/** The autocomplete picker a list adds its entries with: job titles pick a "what", locations a "where". */
data class WorkPreferencesDefaults(val autoCompleteParams: AutoCompleteParams) {

    companion object {
        fun createLocation() = WorkPreferencesDefaults(
            AutoCompleteParams(SCAutoCompleteType.Where, R.string.profile_job_preferences_desired_locations_hint)
        )

        fun createJobTitle() = WorkPreferencesDefaults(
            AutoCompleteParams(SCAutoCompleteType.What, R.string.profile_job_preferences_desired_jobs_hint)
        )
    }
}
