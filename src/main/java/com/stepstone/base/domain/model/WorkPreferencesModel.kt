package com.stepstone.base.domain.model

/**
 * The user's work preferences: the job titles ([preferences]) and the job locations
 * ([otherPreferences]) the user looks for.
 */
class WorkPreferencesModel(
    preferences: List<JobDetailsModel>,
    otherPreferences: List<JobDetailsModel>
) {
    val jobTitles: List<JobDetailsModel> = preferences
    val jobLocations: List<JobDetailsModel> = otherPreferences
}
