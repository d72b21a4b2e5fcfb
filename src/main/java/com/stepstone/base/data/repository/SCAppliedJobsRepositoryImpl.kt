package com.stepstone.base.data.repository

import app.models.JobOffer
import app.models.Listing
import app.repository.ListingRepository
import app.repository.PreferencesStore
import app.repository.SearchResultsProvider
import com.stepstone.base.domain.model.mapper.SCListingModelMapper
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The jobs the user applied to: the stored applications with a date applied, joined with the job
 * ads kept locally. Streams emit at once and again after every application change or refresh.
 */
@Singleton
class SCAppliedJobsRepositoryImpl @Inject constructor(
    private val applyStatusRepository: SCApplyStatusRepositoryImpl,
    private val listingLocalRepository: ListingRepository,
    private val preferencesRepository: PreferencesStore,
    private val listingModelMapper: SCListingModelMapper
) : SearchResultsProvider {

    private val refreshes = PublishSubject.create<Unit>()

    private fun appliedStatuses() = applyStatusRepository.getAll().filter { it.isDateApplied() || it.isFinished() }

    override fun getSearchIds(): List<String> = appliedStatuses().mapNotNull { it.listingServerId }

    override fun getResultCount(): Single<Long> = Single.fromCallable { getSearchIds().size.toLong() }

    override fun observeIds(): Observable<List<String>> = changes().map { getSearchIds() }

    /** The titles of the applied jobs, each once. */
    override fun getSearchSuggestions(): List<String> =
        loadResults().blockingGet().map { it.title }.filter { it.isNotEmpty() }.distinct()

    override fun loadResults(): Single<List<Listing>> = Single.defer {
        val statuses = appliedStatuses()
        listingLocalRepository.loadListingsByIds(statuses.map { it.listingServerId }, preferencesRepository.getCountry())
            .map { stored ->
                statuses.map { status ->
                    val listing = stored.firstOrNull { it.serverId == status.listingServerId }
                        ?: Listing(id = status.listingServerId.orEmpty())
                    listing.copy(applyStatus = status)
                }
            }
    }

    override fun observeResults(): Observable<List<JobOffer>> =
        changes().flatMapSingle { loadResults() }.map { it.map(listingModelMapper::toJobOffer) }

    /** Everything applied to is stored locally, so there is no further page: the lists are sent again. */
    override fun loadMore(): Completable = refreshResults()

    override fun clearResults(): Completable = applyStatusRepository.clearApplyStatuses().andThen(refreshResults())

    override fun refreshResults(): Completable = Completable.fromAction { refreshes.onNext(Unit) }

    private fun changes(): Observable<Unit> =
        Observable.merge(applyStatusRepository.observeApplyStatuses().map { Unit }, refreshes).startWith(Unit)
}
