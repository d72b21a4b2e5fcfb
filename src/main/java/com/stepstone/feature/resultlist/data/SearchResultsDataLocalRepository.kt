/*
 * Keeps the last search params and their results in memory, so pages already loaded can be served
 * without a new fetch. updateCache appends a page to the stored results when it is the next page
 * of the same search, and otherwise replaces them. clearCache drops everything.
 */
package com.stepstone.feature.resultlist.data

import io.reactivex.Maybe
import javax.inject.Singleton
import app.models.SearchParamsModel
import app.models.SearchResultsDataModel
import scope.ActivityScope
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
@ActivityScope
class SearchResultsDataLocalRepository {

    private var cache: Pair<SearchParamsModel, SearchResultsDataModel>? = null

    /**
     * Returns an empty Maybe when nothing is cached, and otherwise the merged results of every
     * page stored since the last replacement.
     */
    fun getData(): Maybe<SearchResultsDataModel> {
        val data = cache?.second
        @Suppress("IntroduceWhenSubject")
        return when (data) {
            null -> Maybe.empty()
            else -> Maybe.just(data)
        }
    }

    fun updateCache(params: SearchParamsModel, dataModel: SearchResultsDataModel) {
        val previousParams = cache?.first
        // Example: cached params for page 2 and new params for page 3 with the same criteria and
        // sort are merged; page 3 after page 0, or any change of sort, replaces the cache.
        cache = if (previousParams.isNextPageOf(params)) {
            // The !! holds because isNextPageOf is false whenever the previous params are null.
            params to cache!!.second.merge(dataModel)
        } else {
            params to dataModel
        }
    }

    fun clearCache() {
        cache = null
    }

    /**
     * Every field must be equal except pageToLoad, which must be exactly one higher than the
     * cached one.
     */
    private fun SearchParamsModel?.isNextPageOf(other: SearchParamsModel) =
            this != null
                    && searchCriteriaModel == other.searchCriteriaModel
                    && sortKey == other.sortKey
                    && sortOrder == other.sortOrder
                    && shouldRequestOffersFromMainSectionOnly == other.shouldRequestOffersFromMainSectionOnly
                    && pageToLoad + 1 == other.pageToLoad
}
