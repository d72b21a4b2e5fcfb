package com.stepstone.base.data.repository

import app.models.JobOffer
import app.models.Listing
import app.repository.ListingRepository
import app.repository.PreferencesStore
import app.repository.SearchResultsProvider
import com.stepstone.base.api.JobApplicationItem
import com.stepstone.base.data.repository.applications.SCApplicationSynchronisationProxy
import com.stepstone.base.domain.model.mapper.SCListingModelMapper
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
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
class SCAppliedJobsRepositoryImpl @Inject internal constructor(
    private val applyStatusRepository: SCApplyStatusRepositoryImpl,
    private val listingLocalRepository: ListingRepository,
    private val preferencesRepository: PreferencesStore,
    private val listingModelMapper: SCListingModelMapper,
    private val requestManager: SCNetworkRequestManager,
    private val requestFactory: SCRequestFactory,
    private val applicationSynchronisationProxy: SCApplicationSynchronisationProxy
) : SearchResultsProvider {

    private val refreshes = PublishSubject.create<Unit>()

    private fun appliedStatuses() = applyStatusRepository.getAll().filter { it.isDateApplied() || it.isFinished() }

    override fun getSearchIds(): List<String> = appliedStatuses().mapNotNull { it.listingServerId }

    override fun getResultCount(): Single<Long> = Single.fromCallable { getSearchIds().size.toLong() }

    override fun observeIds(): Observable<List<String>> = changes().map { getSearchIds() }

    /** The server ids of the applied jobs, which the saved jobs list leaves out. */
    override fun getSearchSuggestions(): List<String> = getSearchIds()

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

    /** Forgets the applications kept on the device (before the server's are fetched), then sends the lists again. */
    override fun clearAppliedJobs(): Completable = applyStatusRepository.clearApplyStatuses().andThen(refreshResults())

    /** Fetches the user's applications from the server and stores each one on the device, then sends the lists again. */
    override fun fetchAppliedJobs(): Completable =
        Single.fromCallable { requestManager.execute(requestFactory.createFollowRequest()).data?.items.orEmpty() }
            .flatMapCompletable { remote -> Completable.concat(remote.map { synchronise(it) }) }
            .andThen(refreshResults())

    private fun synchronise(remote: JobApplicationItem): Completable = Completable.defer {
        val local = listingLocalRepository.loadListingPage(remote.serverId.orEmpty(), preferencesRepository.getCountry()).blockingGet()
        applicationSynchronisationProxy.synchronise(local.orElse(null), remote)
    }

    override fun refreshResults(): Completable = Completable.fromAction { refreshes.onNext(Unit) }

    private fun changes(): Observable<Unit> =
        Observable.merge(applyStatusRepository.observeApplyStatuses().map { Unit }, refreshes).startWith(Unit)
}
