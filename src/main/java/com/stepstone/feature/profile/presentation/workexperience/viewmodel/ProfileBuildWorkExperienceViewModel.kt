/*
 * Extends the shared work experience view model for the profile build flow: it saves entries
 * through the create and update use cases and adds event tracking. Each save first posts the
 * Saving action, then hands the model to a use case together with an inner observer that receives
 * the Completable result. On success both observers switch the screen to the Loading state, and
 * the create path also records a save event. On failure both post the Error state. Job title
 * edits, closing, back navigation and visible page shows are tracked through the tracking
 * repositories.
 */
package com.stepstone.feature.profile.presentation.workexperience.viewmodel

import com.stepstone.base.core.common.data.SCResourcesRepository
import com.stepstone.base.domain.interactor.SCCreateWorkExperienceUseCase
import com.stepstone.base.domain.interactor.SCUpdateWorkExperienceUseCase
import com.stepstone.base.domain.model.WorkExperienceModel
import com.stepstone.base.util.rx.CompletableCallback as CompletableObserverBase
import com.stepstone.feature.workexperience.presentation.model.WorkExperienceDateMapper
import com.stepstone.feature.workexperience.presentation.model.WorkExperienceModelMapper
import com.stepstone.feature.workexperience.presentation.viewmodel.WorkExperienceViewModel
import com.stepstone.feature.workexperience.utils.SCMonthAndYearProvider
import com.stepstone.feature.profile.domain.repository.ProfileEventTrackingRepository
import pageviewtracking.ProfilePageViewTrackingRepository
import toothpick.InjectConstructor

@InjectConstructor
internal class ProfileBuildWorkExperienceViewModel(
    private val createWorkExperienceUseCase: SCCreateWorkExperienceUseCase,
    private val updateWorkExperienceUseCase: SCUpdateWorkExperienceUseCase,
    resourceRepository: SCResourcesRepository,
    private val profilePageViewTrackingRepository: ProfilePageViewTrackingRepository,
    private val profileEventTrackingRepository: ProfileEventTrackingRepository,
    workExperienceUiMapper: WorkExperienceModelMapper,
    dateMapper: WorkExperienceDateMapper,
    monthAndYearProvider: SCMonthAndYearProvider
) : WorkExperienceViewModel(
    workExperienceUiMapper,
    dateMapper,
    monthAndYearProvider,
    resourceRepository
) {

    /**
     * Runs after a successful save: it posts the Loading action and replaces the view state
     * through LoadingStateSupplier.
     */
    private fun showLoading() {
        actionLiveData().post(Action.Loading)
        postStateSupplier(LoadingStateSupplier)
    }

    private fun showError() {
        actionLiveData().post(Action.Loading)
        postStateSupplier(ErrorStateSupplier)
    }

    override fun onJobTitleChanged(jobTitle: String) {
        super.onJobTitleChanged(jobTitle)
        profileEventTrackingRepository.trackJobTitleChanged()
    }

    /**
     * Saving is posted before the use case starts; the outcome arrives later in
     * UpdateWorkExperienceObserver.
     */
    override fun updateWorkExperience(workExperience: WorkExperienceModel) {
        actionLiveData().post(Action.Saving)
        updateWorkExperienceUseCase.execute(UpdateWorkExperienceObserver(), workExperience)
    }

    override fun onClose() {
        super.onClose()
        profileEventTrackingRepository.trackClose()
    }

    /**
     * Saving is posted before the use case starts; the outcome arrives later in
     * CreateWorkExperienceObserver.
     */
    override fun createWorkExperience(workExperience: WorkExperienceModel) {
        actionLiveData().post(Action.Saving)
        createWorkExperienceUseCase.execute(CreateWorkExperienceObserver(), workExperience)
    }

    /**
     * A page view is recorded only while isPageVisible() returns true, so calls made while the
     * page is hidden record nothing.
     */
    override fun onPageShown() {
        if (isPageVisible()) {
            profilePageViewTrackingRepository.trackPageView()
        }
    }

    private fun trackBackNavigation() {
        profileEventTrackingRepository.trackBackNavigation()
    }

    /**
     * Only tracks the event and, unlike onClose and onJobTitleChanged, does not call super.
     */
    override fun onBackPressed() {
        trackBackNavigation()
    }

    /**
     * Handles the create result. Success shows loading and records a save event, and failure shows
     * the error state. It is an inner class so it can reach the view model's private helpers and
     * trackers.
     */
    inner class CreateWorkExperienceObserver : CompletableObserverBase() {
        override fun onComplete() {
            showLoading()
            profileEventTrackingRepository.trackSaved()
        }

        override fun onError(e: Throwable) {
            showError()
        }
    }

    /**
     * Handles the update result in the same way as the create observer, except that success
     * records no save event.
     */
    inner class UpdateWorkExperienceObserver : CompletableObserverBase() {
        override fun onError(e: Throwable) {
            showError()
        }

        override fun onComplete() {
            showLoading()
        }
    }
}
