package com.stepstone.feature.resultlist.presentation

import androidx.lifecycle.ViewModel
import app.contracts.FeatureResolver
import app.features.FeatureFlag
import app.models.AutoSuggestModel
import app.tracking.ResultListEventTrackingRepository
import com.stepstone.base.domain.model.SCAutoCompleteType
import com.stepstone.base.util.experiment.resultlist.ResultListSearchBarConfig
import com.stepstone.feature.resultlist.domain.UpdateSearchParamsWithSearchCriteriaUseCase

/** The result list's search bar: which look it has, its click tracking, and a picked suggestion. */
class SearchToolbarViewModel(
    private val searchBarConfig: ResultListSearchBarConfig,
    private val featureResolver: FeatureResolver,
    private val resultListEventTrackingRepository: ResultListEventTrackingRepository,
    private val updateSearchParamsWithSearchCriteriaUseCase: UpdateSearchParamsWithSearchCriteriaUseCase,
) : ViewModel() {

    fun isNewSearchBarEnabled(): Boolean = searchBarConfig.isEnabled()

    /** The bar is highlighted with the background that follows the device's roll. */
    fun shouldHighlight(): Boolean =
        featureResolver.isEnabled(FeatureFlag.RESULT_LIST_SEARCH_BAR_DYNAMIC_BACKGROUND_ENABLED)

    fun onWhatClicked() = resultListEventTrackingRepository.trackWhatClick()

    fun onWhereClicked() = resultListEventTrackingRepository.trackWhereClick()

    /** The picked suggestion replaces the matching criterion of the search, which then reloads. */
    fun onAutoSuggestSelected(type: SCAutoCompleteType, model: AutoSuggestModel, radius: Int?) {
        updateSearchParamsWithSearchCriteriaUseCase.execute(UpdateSearchParamsWithSearchCriteriaUseCase.Params(model, type, radius))
    }

    override fun onCleared() {
        super.onCleared()
        updateSearchParamsWithSearchCriteriaUseCase.dispose()
    }
}
