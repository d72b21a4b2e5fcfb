/*
 * Stores and reads recent searches through the recent-search DAO, wrapping each blocking DAO call
 * in an RxJava Single, Completable or Observable so the database work runs only when subscribed.
 * Writes turn a SearchCriteriaModel into a database record through searchCriteriaMapper, using the
 * current country and the date provider's time. Reads fetch the top or latest record and map it
 * through recentSearchMapper or searchCriteriaMapper, with absence carried as an empty Optional.
 * getAllTags chains a filter refresh, the top search and a merge with stored alert search
 * parameters.
 */
package com.stepstone.base.data.repository

import com.stepstone.base.core.common.extension.mapOptional
import com.stepstone.base.core.common.extension.toOptional
import com.stepstone.base.core.common.os.SCDateProvider
import com.stepstone.base.data.mapper.SCRecentSearchMapper
import com.stepstone.base.data.mapper.SCSearchCriteriaMapper
import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.db.model.AlertSearchParams
import com.stepstone.base.data.mapper.fromFilterValues
import com.j256.ormlite.dao.Dao
import repository.FiltersRepository
import com.stepstone.base.db.model.RecentSearch as DbRecentSearch
import com.stepstone.base.db.model.SearchCriteriaMapper
import app.models.RecentSearch
import app.models.SearchCriteriaModel
import app.repository.PreferencesStore
import app.repository.RecentSearchRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Optional
import java.sql.SQLException
import javax.inject.Singleton
import toothpick.InjectConstructor
import kotlin.Pair

/**
 * Every read and write is keyed by preferencesRepository.getCountry() as read at call time, so a
 * changed id switches which records are seen and written.
 */
@Singleton
@InjectConstructor
class SCRecentSearchRepositoryImpl(
    private val preferencesRepository: PreferencesStore,
    private val databaseHelper: SCDatabaseHelper,
    private val searchCriteriaMapper: SCSearchCriteriaMapper,
    private val recentSearchMapper: SCRecentSearchMapper,
    private val dateProvider: SCDateProvider,
    private val filtersRepository: FiltersRepository,
) : RecentSearchRepository {
    /**
     * Fetches the most recent search stored for the current notification id.
     */
    override fun observeRecentSearches(): Single<Optional<DbRecentSearch>> =
        Single.fromCallable(

            this::fetchTopRecentSearch
        )

    /**
     * Maps the stored top record to a domain RecentSearch through toRecentSearchModel.
     */
    override fun observeSearches(): Single<Optional<RecentSearch>> = observeRecentSearches().map(
        this::toRecentSearchModel
    )

    /**
     * On subscription, stamps the row with this id with the current time; the id is not checked
     * against the current country.
     */
    override fun touchSearchById(searchId: Int): Completable = Completable.fromAction(
        { touchRecentSearch(searchId) }
    )

    /**
     * fromCallable emits the whole list once and then completes; a failure is logged in
     * fetchRecentSearches and reaches the subscriber as onError.
     */
    override fun getSavedSearches(): Observable<List<DbRecentSearch>> = Observable.fromCallable(this::fetchRecentSearches)

    /**
     * Inserts the record exactly as given, without setting the timestamp or the country that
     * saveSearch applies.
     */
    override fun insertRecentSearch(recentSearch: DbRecentSearch): Completable = Completable.fromAction(
        { createRecentSearch(recentSearch) }
    )

    /**
     * Writes the record by its id and discards the row count that update returns.
     */
    override fun updateSearch(recentSearch: DbRecentSearch): Completable = Completable.fromAction(
        { databaseHelper.recentSearchDao.update(recentSearch) }
    )

    /**
     * The saved record, stamped with the current time, is mapped back and emitted as a domain
     * RecentSearch.
     */
    override fun saveSearch(searchData: SearchCriteriaModel): Single<RecentSearch> = Single.fromCallable(
        { saveRecentSearch(searchData) }
    )

    /**
     * Matching is done entirely by the DAO's findMatching; the current country is not passed here.
     */
    override fun findSimilar(recentSearch: DbRecentSearch): Single<List<DbRecentSearch>> = Single.fromCallable(
        { queryMatchingSearches(recentSearch) }
    )

    /**
     * Maps the top record back to a SearchCriteriaModel with fromAbstractSearch.
     */
    override fun observeSearchData(): Single<Optional<SearchCriteriaModel>> = observeRecentSearches().map(
        this::toSearchData
    )

    /**
     * The top search's filter criteria, joined by the values of the filters downloaded afresh (the
     * ones the search doesn't hold yet, not selected); stored filters serve when the download fails.
     */
    override fun getAllTags(): Single<Collection<SearchCriteriaMapper>> = filtersRepository.refreshFilters().onErrorComplete()
        .andThen(observeRecentSearches()).map(this::extractCriteriaItems).map(this::withStoredFilterValues)

    /**
     * Uses the DAO's findLatest rather than the findTop used by the other reads, and pairs the
     * mapped id with the search criteria.
     */
    override fun getSearchHistory(): Single<Optional<Pair<Int, SearchCriteriaModel>>> = Single.fromCallable(
        this::fetchTopRecentSearchCriteria
    ).map(this::toRecentSearchPair)

    /**
     * createOrUpdate inserts a new row when no row has the record's id, and otherwise overwrites
     * that row.
     */
    override fun upsertSearch(searchData: SearchCriteriaModel): Single<RecentSearch> = Single.fromCallable(
        { upsertRecentSearch(searchData) }
    )

    /**
     * Runs on the caller's thread and repeats the saveRecentSearch steps without mapping a result.
     */
    @Throws(SQLException::class)
    override fun storeSearch(searchData: SearchCriteriaModel) {
        val dao = databaseHelper.recentSearchDao
        val timestamp = dateProvider.currentTimeInMillis
        val newRecentSearch = searchCriteriaMapper.toDbSearch(searchData, preferencesRepository.getCountry())
        // The timestamp is assigned after mapping, so the stored record always carries the date
        // provider's time.
        newRecentSearch.timestamp = timestamp
        dao.persist(newRecentSearch)
    }

    @Throws(SQLException::class)
    private fun saveRecentSearch(searchData: SearchCriteriaModel): RecentSearch {
        val dao = databaseHelper.recentSearchDao
        val timestamp = dateProvider.currentTimeInMillis
        val newRecentSearch = searchCriteriaMapper.toDbSearch(searchData, preferencesRepository.getCountry())
        newRecentSearch.timestamp = timestamp
        dao.persist(newRecentSearch)
        return recentSearchMapper.toRecentSearch(newRecentSearch)
    }

    @Throws(SQLException::class)
    private fun upsertRecentSearch(searchData: SearchCriteriaModel): RecentSearch {
        val dao = databaseHelper.recentSearchDao
        val timestamp = dateProvider.currentTimeInMillis
        val newRecentSearch = searchCriteriaMapper.toDbSearch(searchData, preferencesRepository.getCountry())
        newRecentSearch.timestamp = timestamp
        dao.createOrUpdate(newRecentSearch)
        return recentSearchMapper.toRecentSearch(newRecentSearch)
    }

    private fun queryMatchingSearches(recentSearch: DbRecentSearch): List<DbRecentSearch> {
        return databaseHelper.recentSearchDao.findMatching(recentSearch)
    }

    @Throws(SQLException::class)
    private fun fetchRecentSearches(): List<DbRecentSearch> {
        try {
            return databaseHelper.recentSearchDao.findRecent(preferencesRepository.getCountry())
        } catch (ex: SQLException) {
            // Logs at debug level and rethrows, so the error still reaches the Observable.
            timber.log.Timber.d("cannot fetch recent searches : %s", ex.localizedMessage)
            throw ex
        }
    }

    @Throws(SQLException::class)
    private fun fetchTopRecentSearch(): Optional<DbRecentSearch> {
        // toOptional wraps the DAO's result so callers test for presence rather than for null.
        return databaseHelper.recentSearchDao.findTop(preferencesRepository.getCountry()).toOptional()
    }

    @Throws(SQLException::class)
    private fun createRecentSearch(recentSearch: DbRecentSearch): Any {
        // The row count from create is returned as Any; Completable.fromAction ignores it.
        return databaseHelper.recentSearchDao.create(recentSearch)
    }

    private fun toRecentSearchModel(it: Optional<DbRecentSearch>) =
        it.mapOptional { recentSearch ->
            recentSearchMapper.toRecentSearch(recentSearch)
        }

    private fun toSearchData(it: Optional<DbRecentSearch>) =
        it.mapOptional { recentSearch ->
            searchCriteriaMapper.fromAbstractSearch(recentSearch)
        }

    /**
     * With no top search this returns an empty set, so getAllTags then yields only the stored
     * filter values.
     */
    private fun extractCriteriaItems(it: Optional<DbRecentSearch>) =
        it.mapOptional { recentSearch ->
            recentSearch.searchCriteria
        }.orElse(emptySet())

    @Throws(SQLException::class)
    private fun withStoredFilterValues(criteria: Collection<SearchCriteriaMapper>): Collection<SearchCriteriaMapper> {
        // Pairs each criterion's tag key with its filter value; a null criteriaTags gives a null
        // key, which equals only other null-key pairs with the same value.
        val held = criteria.map { it.filterItem.criteriaTags?.key to it.filterItem.filterValue }.toSet()
        // Loads every AlertSearchParams row sorted by ascending position, flattens their values
        // and drops pairs already held. Example: held {(a,1)} and stored values (a,1), (a,2),
        // (b,1) leave (a,2) and (b,1). Duplicates among the stored values themselves are kept.
        val stored = databaseHelper.getDao<Dao<AlertSearchParams, Int>, AlertSearchParams>(AlertSearchParams::class.java)
            .queryBuilder().orderBy("position", true).query()
            .flatMap { it.values }.filter { (it.criteriaTags?.key to it.filterValue) !in held }
        // The existing criteria come first, followed by the stored values converted by
        // fromFilterValues.
        return criteria + SearchCriteriaMapper.fromFilterValues(stored)
    }

    @Throws(SQLException::class)
    private fun fetchTopRecentSearchCriteria(): Optional<DbRecentSearch> =
        databaseHelper.recentSearchDao.findLatest(preferencesRepository.getCountry()).toOptional()

    private fun toRecentSearchPair(it: Optional<DbRecentSearch>): Optional<Pair<Int, SearchCriteriaModel>> =
        it.mapOptional { recentSearch ->
            Pair(recentSearchMapper.toRecentSearch(recentSearch).id, searchCriteriaMapper.fromAbstractSearch(recentSearch))
        }

    @Throws(SQLException::class)
    private fun touchRecentSearch(searchId: Int) = databaseHelper.recentSearchDao.touch(searchId, dateProvider.currentTimeInMillis)
}
