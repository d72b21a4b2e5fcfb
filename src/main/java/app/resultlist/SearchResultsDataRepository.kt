package app.resultlist

import app.models.SearchParamsModel
import app.models.SearchResultsDataModel
import io.reactivex.Single

/** Search results of the result list: fetched for given params, the last ones kept. */
interface SearchResultsDataRepository {

    fun fetchSearchResults(params: SearchParamsModel): Single<SearchResultsDataModel>

    fun getLastSearchResults(): Single<SearchResultsDataModel>

    fun clearCache()
}
