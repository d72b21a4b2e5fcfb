/*
 * Reads saved search criteria and criterion lists from the local database and returns them as
 * RxJava Singles. getSearchCriteria picks a DAO from the alert's search type, loads the row by id,
 * maps it to a model and then removes alert-tagged criteria before subscribers get it. The two
 * criterion lookups share one lazily built CriterionDao and scope each query by the notification
 * id and language held in the preferences store.
 */
package com.stepstone.base.data.repository

import com.stepstone.base.data.mapper.SCSearchCriteriaMapper
import app.storage.CriterionDao
import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.db.SearchType
import com.stepstone.base.db.getDao
import com.stepstone.base.db.model.CriteriaType
import com.stepstone.base.db.model.CriterionItem
import com.stepstone.base.db.model.SCAbstractSearch
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import app.models.AlertCriteria
import app.models.AutoSuggestModel
import app.models.SearchCriteriaModel
import app.repository.PreferencesStore
import app.repository.SearchRepository

@Singleton
class SCCriteriaRepositoryImpl @Inject constructor(
    private val databaseHelper: SCDatabaseHelper,
    private val mapper: SCSearchCriteriaMapper,
    private val preferencesRepository: PreferencesStore
) : SearchRepository {

    /**
     * The DAO is built on first use, so constructing the repository does not touch the database
     * helper.
     */
    private val criterionDao by lazy { CriterionDao(databaseHelper) }

    override fun getSearchCriteria(params: AlertCriteria): Single<SearchCriteriaModel> = Single.fromCallable {
        // A missing id gives null, and RxJava 2's fromCallable turns a null return into an error
        // rather than an emission, so the mapper never receives null.
        @Suppress("UNCHECKED_CAST")
        params.searchType.getDao(databaseHelper).queryForId(params.id) as SCAbstractSearch?
    }.map { mapper.fromAbstractSearch(it) }.doOnSuccess { removeAlertCriteria(it) }

    /**
     * This runs from doOnSuccess, so it changes the emitted model in place before downstream
     * subscribers see it.
     */
    private fun removeAlertCriteria(searchCriteriaModel: SearchCriteriaModel) {
        searchCriteriaModel.criteria = searchCriteriaModel.criteria.filterNot {
            // The tags sit on the criterion's filter value; criteria tagged "alert" are dropped,
            // and the list is replaced with a new mutable copy rather than edited in place.
            it.filterItem.criteriaTags?.tags.orEmpty().contains("alert")
        }.toMutableList()
    }

    /**
     * Input that is blank skips the database entirely. Otherwise names are matched
     * case-insensitively as substrings: "dev" matches "Developer".
     */
    override fun getAutoSuggestions(input: String, type: CriteriaType): Single<List<AutoSuggestModel>> = if (input.isNotBlank()) {
        Single.fromCallable {
            criterionDao.getCriteria(preferencesRepository.getNotificationId(), preferencesRepository.getLanguage(), type).filterNotNull()
                .filter { it.name.contains(input, true) }
                .map { AutoSuggestModel(it.name) }
        }
    } else {
        Single.just(listOf())
    }

    override fun getCriteriaItems(type: CriteriaType): Single<List<CriterionItem>> = Single.fromCallable {
        criterionDao.getCriteria(preferencesRepository.getNotificationId(), preferencesRepository.getLanguage(), type).filterNotNull()
    }
}
