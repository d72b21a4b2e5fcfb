/*
 * Sends a save request for a job ad to the server and returns the ad with its favourite attached,
 * as an Rx Single. buildUseCaseSingle maps the listing to a JobAd and builds a FavouriteRecord
 * marked SYNCED. It then defers saveOfferRemotely until subscription through Single.fromCallable.
 * saveOfferRemotely picks one of three request types from feature flags, runs the request through
 * the network request manager, and copies the mapped favourite into the ad. Errors are logged and
 * then passed on to the subscriber, not swallowed.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.data.mapper.FavouriteMapper
import com.stepstone.base.db.model.FavouriteRecord
import app.models.FavouriteStatus
import com.stepstone.base.domain.model.mapper.SCListingModelMapper
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.manager.SCNetworkRequestManager
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import app.features.FeatureFlag
import io.reactivex.Single
import javax.inject.Inject
import model.JobAd
import model.SaveOfferParams
import app.contracts.FeatureResolver
import timber.log.Timber
import usecase.SingleUseCase as CheckAlertValidityUseCase
import util.NumberUtils

/**
 * Use Case to save an offer on the server.
 */
class SaveOfferOnServerUseCase : CheckAlertValidityUseCase<JobAd, SaveOfferParams> {

    private val networkRequestManager: SCNetworkRequestManager
    private val requestFactory: SCRequestFactory
    private val favouriteMapper: FavouriteMapper
    private val listingModelMapper: SCListingModelMapper
    private val featureResolver: FeatureResolver

    @Inject
    internal constructor(requestManager: SCNetworkRequestManager,
                         requestFactory: SCRequestFactory,
                         listingModelMapper: SCListingModelMapper,
                         favouriteMapper: FavouriteMapper,
                         featureResolver: FeatureResolver,
                         threadExecutor: ThreadExecutor,
                         postExecutionThread: PostExecutionThread,
                         rxFactory: SCRxFactory) : super(threadExecutor, postExecutionThread, rxFactory) {
        this.networkRequestManager = requestManager
        this.requestFactory = requestFactory
        this.listingModelMapper = listingModelMapper
        this.favouriteMapper = favouriteMapper
        this.featureResolver = featureResolver
    }

    public override fun buildUseCaseSingle(params: SaveOfferParams?): Single<JobAd> {
        // A null params returns an error Single instead of throwing, so the failure reaches the
        // caller through the subscriber.
        if (params == null) {
            return Single.error(IllegalArgumentException("Job offer saved to favourites cannot be null"))
        }

        val offer  = listingModelMapper.map(params.listing)
        // The record is marked SYNCED before the request runs. If the request throws, fromCallable
        // fails and this record is never attached to the ad. listingId is converted with
        // NumberUtils.toInt.
        val favourite = FavouriteRecord(NumberUtils.toInt(offer.listingId),
                offer.serverId,
                FavouriteStatus.SYNCED,
                offer.countryCode)

        // doOnError only logs, so the same error still reaches the subscriber.
        return Single.fromCallable { saveOfferRemotely(favourite, offer) }
                .doOnError { Timber.w(it, "Couldn't save job offer to favourites remotely") }
    }

    private fun saveOfferRemotely(favourite: FavouriteRecord, jobAd: JobAd): JobAd {
        // Flag order matters: CONSOLIDATED_SAVE_UNSAVE_JOB wins over CONSOLIDATED_SAVED_JOBS, and
        // only that first branch sends just the server ID. With neither flag enabled, the plain
        // save request is built from the whole record.
        val request: SCResponseJsonRequest =
                if (featureResolver.isEnabled(FeatureFlag.CONSOLIDATED_SAVE_UNSAVE_JOB)) {
                    requestFactory.createSaveJobRequest(favourite.listingServerId)
                } else if (featureResolver.isEnabled(FeatureFlag.CONSOLIDATED_SAVED_JOBS)) {
                    requestFactory.createConsolidatedSaveFavouriteRequest(favourite)
                } else {
                    requestFactory.createSaveFavouriteRequest(favourite)
                }

        // The value returned by execute is ignored; only an exception thrown from it stops the
        // favourite from being attached.
        networkRequestManager.execute(request)

        // copy leaves the passed ad unchanged and returns a new one that carries the mapped
        // favourite.
        return jobAd.copy(favourite = favouriteMapper.map(favourite))

    }
}
