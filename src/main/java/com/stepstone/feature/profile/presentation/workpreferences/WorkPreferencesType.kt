package com.stepstone.feature.profile.presentation.workpreferences

/**
 * The two work-preference lists of the profile. The name keys each list's view model in its
 * activity, so both fragments of one type share an instance.
 */
enum class WorkPreferencesType {
    JOB_TITLE,
    JOB_LOCATION
}
