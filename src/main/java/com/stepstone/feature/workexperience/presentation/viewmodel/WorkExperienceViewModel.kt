/*
 * Drives the work experience list through two LiveData streams: viewStates, written only here, and
 * screenActions, taken from the router that route feeds. A load emits Loading, then Content or
 * Retry. A deletion is wrapped in ShowProgress and HideProgress, then reloads on success or
 * re-emits the cached list on failure. The last loaded list is kept in items so the screen can be
 * redrawn without a request.
 */
package com.stepstone.feature.workexperience.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.logging.Logger
import app.repository.WorkExperienceRepository
import com.stepstone.base.domain.interactor.SCDeleteWorkExperienceUseCase
import com.stepstone.base.domain.interactor.SCGetWorkExperienceUseCase
import com.stepstone.base.domain.model.WorkExperienceModel
import router.WorkExperienceRouter

/**
 * The user's work experience list: loads it (full-screen loading, retry screen on failure), removes
 * entries after confirmation (progress bar meanwhile, list reloaded after) and routes add and edit
 * requests to the screen.
 */
internal class WorkExperienceViewModel(
    private val getWorkExperienceUseCase: SCGetWorkExperienceUseCase,
    private val deleteWorkExperienceUseCase: SCDeleteWorkExperienceUseCase,
    private val router: WorkExperienceRouter,
    private val workExperienceRepository: WorkExperienceRepository
) : ViewModel() {

    sealed class ViewState {
        object ShowProgress : ViewState()
        object HideProgress : ViewState()
        object Loading : ViewState()
        object Retry : ViewState()
        data class Content(val items: List<WorkExperienceModel>) : ViewState()
    }

    sealed class ScreenAction {
        object OpenAdd : ScreenAction()
        data class OpenEdit(val model: WorkExperienceModel) : ScreenAction()
        data class ConfirmRemove(val model: WorkExperienceModel) : ScreenAction()
        object Close : ScreenAction()
    }

    private val states = MutableLiveData<ViewState>()
    val viewStates: LiveData<ViewState> get() = states
    val screenActions: LiveData<ScreenAction> get() = router.screenActions

    /**
     * Null until the first successful load. After that it holds the last list shown, and only
     * showContent updates it.
     */
    private var items: List<WorkExperienceModel>? = null

    fun load() {
        // Set before the request, so observers see Loading before any result or Retry.
        states.value = ViewState.Loading
        getWorkExperienceUseCase.executeSingle(onSuccess = ::showContent, onError = {
            Logger.logError(it, "Couldn't load work experience")
            states.value = ViewState.Retry
        })
    }

    fun onAddClicked() = router.route(ScreenAction.OpenAdd)

    fun onEditClicked(model: WorkExperienceModel) = router.route(ScreenAction.OpenEdit(model))

    fun onDeleteClicked(model: WorkExperienceModel) = router.route(ScreenAction.ConfirmRemove(model))

    fun onCloseClicked() = router.route(ScreenAction.Close)

    fun removeWorkExperience(id: String) {
        states.value = ViewState.ShowProgress
        // On success, progress is hidden first, then load emits Loading and fetches the list
        // again.
        deleteWorkExperienceUseCase.executeCompletable(id.toInt(), {
            states.value = ViewState.HideProgress
            load()
        }, {
            Logger.logError(it, "Couldn't remove work experience $id")
            states.value = ViewState.HideProgress
            // On failure, the cached list is re-emitted so the screen leaves progress showing the
            // list it had. With no cached list, nothing more is emitted.
            items?.let(::showContent)
        })
    }

    /** The shown list again, without a request, for the re-laid-out screen. */
    fun refreshOnOrientationChange() {
        // Falls back to a full load when nothing has loaded yet, for example when the first load
        // failed or has not returned.
        items?.let(::showContent) ?: load()
    }

    private fun showContent(loaded: List<WorkExperienceModel>) {
        items = loaded
        states.value = ViewState.Content(loaded)
    }

    /**
     * Both use cases are disposed before the view model goes away, tying any running request to
     * its lifetime.
     */
    override fun onCleared() {
        getWorkExperienceUseCase.dispose()
        deleteWorkExperienceUseCase.dispose()
        super.onCleared()
    }
}
