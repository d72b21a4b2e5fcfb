/*
 * Builds the two WorkPreferencesConfiguration variants: one for desired locations and one for
 * desired job titles. Each variant pairs the button text shown when nothing is chosen (noItems)
 * with the text shown when entries exist (hasItems), and adds a title, a description, an
 * illustration and the matching WorkPreferencesDefaults. Every call returns a new configuration
 * object built from static resource ids, so callers may keep or discard it freely.
 */
package com.stepstone.feature.profile.presentation.workpreferences

import profile.R
import toothpick.InjectConstructor

@InjectConstructor
class WorkPreferencesConfigurationFactory {

    fun createLocationConfiguration(): WorkPreferencesConfiguration =
        WorkPreferencesConfiguration(
            noItems = R.string.profile_job_preferences_desired_locations_cta_empty,
            hasItems = R.string.profile_job_preferences_desired_locations_cta_filled,
            title = R.string.profile_job_preferences_desired_locations_title,
            description = R.string.profile_job_preferences_desired_locations_text,
            illustration = R.drawable.job_location_illustration,
            defaults = WorkPreferencesDefaults.createLocation()
        )

    fun createJobTitleConfiguration(): WorkPreferencesConfiguration =
        WorkPreferencesConfiguration(
            noItems = R.string.profile_job_preferences_desired_jobs_cta_empty,
            hasItems = R.string.profile_job_preferences_desired_jobs_cta_filled,
            title = R.string.profile_job_preferences_desired_jobs_title,
            description = R.string.profile_job_preferences_desired_jobs_text,
            illustration = R.drawable.job_title_illustration,
            defaults = WorkPreferencesDefaults.createJobTitle()
        )
}
