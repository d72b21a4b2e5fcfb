package app.repository

import app.models.RecentSearch as RecentSearchModel
import app.models.SearchCriteriaModel
import java.util.Optional
import com.stepstone.base.db.model.RecentSearch
import com.stepstone.base.db.model.SearchCriteriaMapper
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.Pair
import java.sql.SQLException

interface RecentSearchRepository {

    /**
     * getSavedSearches returns a List under Observable, while observeRecentSearches returns Optional of a single
     * RecentSearch.
     */
    fun getSavedSearches(): Observable<List<RecentSearch>>

    fun observeRecentSearches(): Single<Optional<RecentSearch>>

    fun observeSearches(): Single<Optional<RecentSearchModel>>

    /**
     * The content type has Int and SearchCriteriaModel type arguments.
     */
    fun getSearchHistory(): Single<Optional<Pair<Int, SearchCriteriaModel>>>

    fun observeSearchData(): Single<Optional<SearchCriteriaModel>>

    fun findSimilar(recentSearch: RecentSearch): Single<List<RecentSearch>>

    fun saveSearch(searchData: SearchCriteriaModel): Single<RecentSearchModel>

    fun upsertSearch(searchData: SearchCriteriaModel): Single<RecentSearchModel>

    fun getAllTags(): Single<Collection<SearchCriteriaMapper>>

    /**
     * Declares SQLException for Java callers and returns nothing, unlike saveSearch, which
     * returns a RecentSearchModel.
     */
    @Throws(SQLException::class)
    fun storeSearch(searchData: SearchCriteriaModel)

    fun touchSearchById(searchId: Int): Completable

    fun insertRecentSearch(recentSearch: RecentSearch): Completable

    /** Writes [recentSearch] over its stored row (same id). */
    fun updateSearch(recentSearch: RecentSearch): Completable
}
