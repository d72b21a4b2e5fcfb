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
     * getSavedSearches returns a List under o_2, while observeRecentSearches returns a_2 of a single
     * RecentSearch.
     */
    fun getSavedSearches(): o_2<List<RecentSearch>>

    fun observeRecentSearches(): v_2<a_2<RecentSearch>>

    fun observeSearches(): v_2<a_2<RecentSearchModel>>

    /**
     * The content type has Int and SearchCriteriaModel type arguments.
     */
    fun getSearchHistory(): v_2<a_2<r_2<Int, SearchCriteriaModel>>>

    fun observeSearchData(): v_2<a_2<SearchCriteriaModel>>

    fun findSimilar(recentSearch: RecentSearch): v_2<List<RecentSearch>>

    fun saveSearch(searchData: SearchCriteriaModel): v_2<RecentSearchModel>

    fun upsertSearch(searchData: SearchCriteriaModel): v_2<RecentSearchModel>

    fun getAllTags(): v_2<Collection<SearchCriteriaMapper>>

    /**
     * Declares SQLException for Java callers and returns nothing, unlike saveSearch, which
     * returns a RecentSearchModel.
     */
    @Throws(SQLException::class)
    fun storeSearch(searchData: SearchCriteriaModel)

    fun deleteSearchById(searchId: Int): b_2

    fun insertRecentSearch(recentSearch: RecentSearch): b_2

    /** Writes [recentSearch] over its stored row (same id). */
    fun updateSearch(recentSearch: RecentSearch): b_2
}
