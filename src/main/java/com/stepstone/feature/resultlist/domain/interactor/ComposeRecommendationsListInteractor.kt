/*
 * Builds the list shown when only recommendations are displayed. It holds a search header with
 * what and where labels from the criteria label util and the no-results drawable, then a separator
 * with the localized user-recommendations title, then the recommendations.
 */
package com.stepstone.feature.resultlist.domain.interactor

import app.models.SearchCriteriaModel
import baseresources.StringResources
import app.resources6.DrawableResources
import com.stepstone.base.core.common.data.SCResourcesRepository
import com.stepstone.base.util.SCCriteriaLabelUtil
import listitem.ListItem
import toothpick.InjectConstructor

@InjectConstructor
class ComposeRecommendationsListInteractor(
    private val criteriaLabelUtil: SCCriteriaLabelUtil,
    private val resourceRepository: SCResourcesRepository
) {

    fun compose(searchCriteria: SearchCriteriaModel, recommendations: List<ListItem>): List<ListItem> {
        return mutableListOf<ListItem>().apply {
            add(
                ListItem.SearchHeader(
                    criteriaLabelUtil.getWhatLabel(searchCriteria),
                    criteriaLabelUtil.getWhereLabel(searchCriteria),
                    DrawableResources.ic_no_results_search_48dp
                )
            )
            add(
                ListItem.Separator(
                    resourceRepository.getString(StringResources.result_list_separator_user_recommendations)
                )
            )
            // Recommendations keep their given order; an empty list yields only the header and
            // separator.
            addAll(recommendations)
        }
    }
}
