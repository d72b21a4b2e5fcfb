package app.repository

import app.models.RecentSearch as RecentSearchModel
import app.models.SearchCriteriaModel
import java.util.Optional as a_2
import com.stepstone.base.db.model.RecentSearch
import com.stepstone.base.db.model.SearchCriteriaMapper
import io.reactivex.Completable as b_2
import io.reactivex.Observable as o_2
import io.reactivex.Single as v_2
import kotlin.Pair as r_2
import java.sql.SQLException

interface RecentSearchRepository {

    /**
     * getRecentSearch returns a List under o_2, while getRecentSearches returns a_2 of a single
     * RecentSearch.
     */
    fun getRecentSearch(): o_2<List<RecentSearch>>

    fun getRecentSearches(): v_2<a_2<RecentSearch>>

    fun getLastSavedSearch(): v_2<a_2<RecentSearchModel>>

    /**
     * The content type has Int and SearchCriteriaModel type arguments.
     */
    fun getLastSearchWithId(): v_2<a_2<r_2<Int, SearchCriteriaModel>>>

    fun getLastSearchCriteria(): v_2<a_2<SearchCriteriaModel>>

    fun getSimilarRecentSearches(recentSearch: RecentSearch): v_2<List<RecentSearch>>

    fun saveRecentSearch(searchData: SearchCriteriaModel): v_2<RecentSearchModel>

    fun updateRecentSearch(searchData: SearchCriteriaModel): v_2<RecentSearchModel>

    fun getSearchCriteriaTypes(): v_2<Collection<SearchCriteriaMapper>>

    /**
     * Declares SQLException for Java callers and returns nothing, unlike saveRecentSearch, which
     * returns a RecentSearchModel.
     */
    @Throws(SQLException::class)
    fun addRecentSearch(searchData: SearchCriteriaModel)

    fun deleteRecentSearchById(searchId: Int): b_2

    fun deleteRecentSearch(recentSearch: RecentSearch): b_2
}
