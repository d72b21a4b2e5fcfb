package com.stepstone.feature.apply.presentation.bottomsheet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.contracts.FeatureResolver
import app.features.FeatureFlag
import com.stepstone.questionnaire.domain.interactor.GetScreeningQuestionsUseCase
import state.CallResult
import toothpick.InjectConstructor

/**
 * The sheet's loading screen: loads the job's apply form (the employer's screening questions), then
 * lets the native form follow, telling it whether questions come after it; or the error screen
 * when the form can't be loaded.
 */
@InjectConstructor
class ApplyLoadingViewModel(
    private val getScreeningQuestionsUseCase: GetScreeningQuestionsUseCase,
    private val featureResolver: FeatureResolver
) : ViewModel() {

    sealed class ViewState {
        data class ProceedWithTransition(val transition: Boolean) : ViewState()
        object ProceedToNextForm : ViewState()
    }

    private val viewState = MutableLiveData<ViewState>()

    fun getViewState(): LiveData<ViewState> = viewState

    fun loadApplyForm(jobId: String) {
        getScreeningQuestionsUseCase.execute(GetScreeningQuestionsUseCase.Request(jobId), onNext = { result ->
            viewState.value = when (result) {
                is CallResult.Success -> ViewState.ProceedWithTransition(
                    featureResolver.isEnabled(FeatureFlag.SCREENING_QUESTIONS) && result.data.isNotEmpty()
                )
                is CallResult.Error -> ViewState.ProceedToNextForm
            }
        })
    }

    override fun onCleared() {
        getScreeningQuestionsUseCase.dispose()
    }
}
