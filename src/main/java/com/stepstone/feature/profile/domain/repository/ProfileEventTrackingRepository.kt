package com.stepstone.feature.profile.domain.repository

/**
 * Events of the profile section and of its build screens.
 */
interface ProfileEventTrackingRepository {
    fun trackCvSectionShown()
    fun trackOtherDocumentsRefresh()
    fun trackResume()
    fun trackJobTitleChanged()
    fun trackClose()
    fun trackBackNavigation()
    fun trackSaved()
}
