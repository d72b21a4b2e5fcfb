package com.stepstone.base.core.autocomplete.domain.interactor

import app.models.AutoSuggestModel
import app.repository.AppConfig
import app.repository.SearchRepository
import com.stepstone.base.data.mapper.SCAutoSuggestMapper
import com.stepstone.base.db.model.CriteriaType
import com.stepstone.base.domain.model.SCAutoCompleteType
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.observers.DisposableObserver
import io.reactivex.subjects.BehaviorSubject
import toothpick.InjectConstructor
import usecase.ObservableUseCase
import java.util.concurrent.TimeUnit

/**
 * Turns what the user types into what the autocomplete list should show. An empty query asks for
 * the default list of the type (recent searches, or the predefined criteria of a list type); a
 * typed query is looked up after a short pause in typing: among the type's criteria, or for the
 * what, among the server's suggestions (whose value an alert's what needs).
 */
@InjectConstructor
class SCListenForAutoCompleteDataUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    private val rxFactory: SCRxFactory,
    private val searchRepository: SearchRepository,
    private val requestManager: SCNetworkRequestManager,
    private val requestFactory: SCRequestFactory,
    private val autoSuggestMapper: SCAutoSuggestMapper,
    private val appConfig: AppConfig
) : ObservableUseCase<SCListenForAutoCompleteDataUseCase.Result, SCAutoCompleteType>(threadExecutor, postExecutionThread, rxFactory) {

    private val queries = BehaviorSubject.createDefault("")

    fun listen(observer: DisposableObserver<Result>, type: SCAutoCompleteType) = execute(observer, type)

    fun updateQuery(query: String) = queries.onNext(query)

    override fun buildUseCaseObservable(params: SCAutoCompleteType?): Observable<Result> {
        val type = requireNotNull(params) { "autocomplete type can't be null" }
        return queries
            .map { it.trim() }
            .distinctUntilChanged()
            .switchMap { query ->
                if (query.isEmpty()) Observable.just(defaultResult(type))
                else Observable.timer(DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS, rxFactory.backgroundScheduler())
                    .flatMap { suggestions(query, type) }
            }
    }

    private fun defaultResult(type: SCAutoCompleteType): Result = when (type) {
        SCAutoCompleteType.LocationsList, SCAutoCompleteType.SearchBarLocationsList,
        SCAutoCompleteType.SectorsList, SCAutoCompleteType.SearchBarSectorsList -> Result.PredefinedSuggestions
        else -> Result.RecentSearches
    }

    /** Criteria lists and the what have a source of suggestions; for other free text the query is offered as typed. */
    private fun suggestions(query: String, type: SCAutoCompleteType): Observable<Result> {
        val lookup = criteriaTypeOf(type)?.let { searchRepository.getAutoSuggestions(query, it) }
            ?: serverSuggestions(query).takeIf { type == SCAutoCompleteType.What || type == SCAutoCompleteType.SearchBarWhat }
            ?: return Observable.just(Result.QueryResult(query))
        return lookup
            .map<Result> { Result.SuggestionsResult(query, it) }
            .onErrorReturn { Result.QueryResult(query) }
            .toObservable()
    }

    /** Of the kinds that the what is suggested from (job titles, companies, skills). */
    private fun serverSuggestions(query: String): Single<List<AutoSuggestModel>> = Single.fromCallable {
        val types = appConfig.getWhatAutoSuggestInputTypes().filterNotNull().toTypedArray()
        autoSuggestMapper.toAutoSuggestModels(requestManager.execute(requestFactory.createInputRequest(query, types)).data).orEmpty()
    }

    sealed class Result {
        class SuggestionsResult(val query: String, val suggestions: List<AutoSuggestModel>) : Result()
        class QueryResult(val query: String) : Result()
        object PopularCities : Result()
        object RecentSearches : Result()
        object PredefinedSuggestions : Result()
        object Clear : Result()
    }

    companion object {
        private const val DEBOUNCE_MILLIS = 300L

        /** The stored criteria a list type picks from; null for the free-text types. */
        fun criteriaTypeOf(type: SCAutoCompleteType): CriteriaType? = when (type) {
            SCAutoCompleteType.LocationsList, SCAutoCompleteType.SearchBarLocationsList -> CriteriaType.LOCATIONS
            SCAutoCompleteType.SectorsList, SCAutoCompleteType.SearchBarSectorsList -> CriteriaType.SECTORS
            else -> null
        }
    }
}
