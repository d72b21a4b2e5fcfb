/*
 * Loads one listing by server ID as two ordered emissions: first what is already known, then a
 * fresher version that is merged with the local database copy and saved. buildUseCaseObservable
 * concatenates a cache-or-local stream with an API-or-cache stream, so any local result reaches
 * the observer before the remote one. The field cachedListing is state shared by both streams. It
 * is set after each successful persist and cleared by dispose. Remote requests go through an error
 * transformer that retries once on authentication failures.
 */
package com.stepstone.base.core.singlelisting.domain.interactor

import java.util.Optional
import com.stepstone.base.api.ListingApiResponse
import com.stepstone.base.data.mapper.ListingMapper
import com.stepstone.base.domain.model.mapper.SCListingModelMapper
import com.stepstone.base.network.error.AuthenticationFailureSourceAppenderSingle
import com.stepstone.base.network.error.SCAuthenticationFailureInterceptor
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import com.stepstone.base.network.error.AuthenticationFailure
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import injection.ScopedInjector
import app.models.ApplyStatusModel
import app.models.Listing
import io.reactivex.observers.DisposableObserver
import app.repository.ApplyStatusRepository
import app.repository.ListingRepository
import app.repository.ListingSearchRepository
import app.repository.PreferencesStore
import toothpick.InjectConstructor
import usecase.ObservableUseCase
import timber.log.Timber

@InjectConstructor
class FetchListingUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val listingLocalRepository: ListingRepository,
    private val listingRemoteRepository: ListingSearchRepository,
    private val applyStatusRepository: ApplyStatusRepository,
    private val preferencesRepository: PreferencesStore,
    private var listingMapper: ListingMapper,
    private var listingModelMapper: SCListingModelMapper,
    private val authenticationFailureSourceAppender: AuthenticationFailureSourceAppenderSingle<ListingApiResponse>,
    private val authenticationFailureInterceptor: SCAuthenticationFailureInterceptor
) : ObservableUseCase<Listing, String>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * Last listing this use case persisted. When it is set, the second stream skips the network
     * and the first stream merges it with the database copy instead of reading the database alone.
     */
    private var cachedListing: Listing? = null

    /**
     * A null ID produces an error emission instead of a thrown exception. concat subscribes to the
     * API stream only after the local stream completes, so the local item (zero or one) always
     * comes first.
     */
    override fun buildUseCaseObservable(params: String?): Observable<Listing> {
        if (params == null) {
            return Observable.error(IllegalArgumentException("listing server ID shouldn't be null"))
        }
        return Observable.concat(
            getCachedOrLocal(params),
            fetchFromApiAndPersist(params)
        )
    }

    /**
     * Errors are delayed by observeOn(…, true), so an item emitted before a failure is still
     * delivered before the error. The subscription is registered through addDisposable so that
     * dispose can cancel it.
     */
    override fun execute(observer: DisposableObserver<Listing>, params: String?) {
        ScopedInjector.getInstance(SCTrackerManager::class.java)
            .log("Executing: ${FetchListingUseCase::class.java.simpleName}")

        addDisposable(
            buildUseCaseObservable(params)
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler, true)
                .subscribeWith(observer)
        )
    }

    /**
     * Clearing the cache here makes the next execution after dispose go back to the network.
     */
    override fun dispose() {
        cachedListing = null
        super.dispose()
    }

    /**
     * The error transformer is applied to the raw response before mapping, so a retry resubscribes
     * to the remote request itself.
     */
    private fun fetchListingFromApi(listingId: String): Observable<Listing> = getRemoteListing(listingId)
        .compose(errorHandlingTransformer())
        .map(this::parseApiListing)
        .toObservable()

    /**
     * The cache is checked when the chain is assembled in buildUseCaseObservable. If a listing is
     * cached then, no API request is made.
     */
    private fun getFromApiOrCache(listingId: String): Observable<Listing> =
        Observable.just(Optional.ofNullable(cachedListing))
            .flatMap {
                if (it.isPresent.not()) {
                    fetchListingFromApi(listingId)
                        .doOnNext { Timber.d("Fetched listing from API: %s, %s", it?.serverId, it?.applyStatus) }
                } else {
                    Observable.just(cachedListing!!)
                        .doOnNext { Timber.d("Returning cached listing: %s %s", it.serverId, it.applyStatus) }
                }
            }

    /**
     * Whichever listing arrives (from the API or the cache) is merged with the current database
     * copy and then persisted, so the second emission reflects what was stored.
     */
    private fun fetchFromApiAndPersist(listingId: String): Observable<Listing> =
        getFromApiOrCache(listingId)
            .flatMap { mergeRemoteWithLocal(it, listingId) }
            .flatMap { persistListingWithStatus(it) }

    /**
     * zipWith pairs this single listing with the single database result. If the database has no
     * row, mergeListings returns the API listing unchanged.
     */
    private fun mergeRemoteWithLocal(apiListing: Listing, listingId: String): Observable<Listing> =
        Observable.just(apiListing)
            .zipWith(getLocalListing(listingId), this::mergeListings)

    /**
     * Only a listing that carries an apply status has that status saved and read back. A listing
     * without one passes through unchanged. In both branches the same listing object is then saved
     * and cached.
     */
    private fun persistListingWithStatus(listingModel: Listing): Observable<Listing> =
        Single.just(listingModel)
            .flatMap { listing ->
                when (listing.applyStatus != null) {
                    true -> Timber.d("Persisting apply status in the database: %s %s", listing.serverId, listing.applyStatus)
                        .let { persistApplyStatusAndListing(listingModel) }
                    false -> Timber.d("Apply status in not present in the listing that is being persisted: %s %s", listing.serverId, listing.applyStatus)
                        .let { Single.just(listingModel) }
                }
            }
            .doOnSuccess {
                // saveListing blocks until the repository write completes, so cachedListing is
                // assigned only after the listing is stored.
                saveListing(listingModel)

                cachedListing = it

                Timber.d("Cached listing: %s", it)
            }
            .toObservable()

    /**
     * The status is saved first and then reloaded. The reloaded value is written into listingModel
     * itself, which is the object emitted downstream.
     */
    private fun persistApplyStatusAndListing(listingModel: Listing) = saveApplyStatus(listingModel)
        .andThen(getApplyStatus(listingModel))
        .map { applyStatus: ApplyStatusModel -> setApplyStatus(listingModel, applyStatus) }

    /**
     * If nothing is cached and the database has no row, this stream completes empty, so the
     * observer sees only the remote result.
     */
    private fun getCachedOrLocal(listingId: String): Observable<Listing> = Observable.just(Optional.ofNullable(cachedListing))
        .flatMap { optionalListing ->
            if (optionalListing.isPresent) {
                // Merge the cached listing with the latest information from the local DB
                getLocalListing(listingId)
                    .map { mergeListings(cachedListing!!, it) }
            } else {
                getLocalOrEmpty(listingId)
            }
        }

    // Retries once when the request failed with an authentication failure
    private fun errorHandlingTransformer(): SingleTransformer<ListingApiResponse, ListingApiResponse> =
        SingleTransformer { upstream ->
            upstream
                .onErrorResumeNext(this::appendFailureSource)
                .doOnError(authenticationFailureInterceptor)
                .retry(1L) { it is AuthenticationFailure }
        }

    /**
     * Every upstream error goes to the appender with the tag "Listing - view". Whatever source it
     * returns then passes through the interceptor, and retry(1) resubscribes to the remote request
     * at most once more, and only for an AuthenticationFailure.
     */
    private fun appendFailureSource(throwable: Throwable): SingleSource<out ListingApiResponse> =
        authenticationFailureSourceAppender.append(throwable, "Listing - view")

    /**
     * Mutates the given listing and returns that same instance, not a copy.
     */
    private fun setApplyStatus(
        listingModel: Listing,
        applyStatusFromDatabase: ApplyStatusModel
    ) =
        listingModel.apply {
            applyStatus = applyStatusFromDatabase
        }

    private fun getApplyStatus(params: Listing): Single<ApplyStatusModel> =
        applyStatusRepository.getApplyStatusForListing(params.serverId)

    /**
     * This is reached only from persistApplyStatusAndListing, after applyStatus was checked to be
     * non-null, which the !! relies on. The status is stored under the current notification ID.
     */
    private fun saveApplyStatus(params: Listing) =
        applyStatusRepository.saveApplyStatus(
            params.applyStatus!!,
            preferencesRepository.getNotificationId(),
            false
        )

    /**
     * Marks the listing as persisted before the blocking write, so the cached object carries the
     * flag too.
     */
    private fun saveListing(listing: Listing) {
        Timber.d("Persisting listing: $listing")
        listing.persisted = true
        listingLocalRepository.saveListing(listing).blockingAwait()
    }

    private fun getLocalOrEmpty(listingId: String): Observable<Listing> =
        getLocalListing(listingId)
            .filter(Optional<Listing>::isPresent)
            .map(Optional<Listing>::get)

    /**
     * The lookup is keyed by listing ID plus the current notification ID. It emits exactly one
     * Optional, which is empty when no row exists.
     */
    private fun getLocalListing(listingId: String): Observable<Optional<Listing>> =
        listingLocalRepository.loadListingPage(
            listingId,
            preferencesRepository.getNotificationId()
        )
            .doOnSuccess {
                if (it.isPresent) Timber.d("Listing model from local DB: ${it.get().serverId} ${it.get().applyStatus}}")
                else Timber.d("Listing model is not present in the local local DB")
            }
            .toObservable()

    private fun getRemoteListing(listingId: String): Single<ListingApiResponse> =
        listingRemoteRepository.getListingDetails(listingId)

    /**
     * The first argument is the API listing or the cached one. With a database copy present,
     * listingModelMapper decides how the two sets of fields combine.
     */
    private fun mergeListings(
        remote: Listing,
        local: Optional<Listing>
    ): Listing {
        if (!local.isPresent) return remote

        Timber.d("Mapping listings: \nRemote: %s %s\nLocal (if present): %s %s", remote.serverId, remote.applyStatus, local.orElse(null)?.serverId, local.orElse(null)?.applyStatus)
        return listingModelMapper.merge(remote, local.get()).also {
            Timber.d("Mapped listing: %s %s", it.serverId, it.applyStatus)
        }
    }

    /**
     * The notification ID and region are read from preferences on every parse, so a change to
     * either takes effect on the next fetch.
     */
    private fun parseApiListing(listingApi: ListingApiResponse): Listing {
        Timber.d("Parsing listing API model in thread: %s", Thread.currentThread().toString())
        return listingMapper.mapListing(
            listingApi,
            preferencesRepository.getNotificationId(), preferencesRepository.getRegion(),
            true
        )
    }
}
