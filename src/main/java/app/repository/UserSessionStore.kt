/*
 * Declares session search state. The current SearchParamsModel is read with getState or streamed
 * with observeState. The current search is set with criteria and sort together, but it is read
 * back as criteria only, and that result may be null.
 */
package app.repository

import sorting.ListingContext
import app.models.AutoSuggestModel
import app.models.FilterChangeResult
import app.models.SearchCriteriaModel
import app.models.SearchParamsModel
import com.stepstone.base.db.model.SearchCriteriaMapper
import io.reactivex.Observable

interface UserSessionStore {

    fun setLoginAttempts(loginAttempts: Int)

    fun isSearchActive(): Boolean

    fun getSortOrder(): FilterChangeResult

    fun addSuggestion(result: AutoSuggestModel)

    fun getState(): SearchParamsModel

    fun setSelectedCountry(country: String)

    fun setCurrentSearch(criteria: SearchCriteriaModel, sort: FilterChangeResult)

    fun setListingContext(context: ListingContext)

    fun saveCursor(cursor: String, nextCursor: Int)

    /**
     * setTags and addTags both take lists whose entries may be null.
     */
    fun setTags(tags: List<SearchCriteriaMapper?>)

    fun addTags(tags: List<SearchCriteriaMapper?>)

    fun observeState(): Observable<SearchParamsModel>

    fun getCurrentSearch(): SearchCriteriaModel?
}
