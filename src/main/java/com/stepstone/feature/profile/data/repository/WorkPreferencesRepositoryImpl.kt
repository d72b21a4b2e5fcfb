/*
 * Implements JobDetailsRepository over the work-preferences network calls. The two observe methods
 * stream from the title and location caches. clearSavedJobs refills both caches from a sync
 * request. The other methods wrap one blocking requestManager.execute call in a lazy Rx source, so
 * nothing is sent until subscription, and the request runs on the subscribing thread each time.
 */
package com.stepstone.feature.profile.data.repository

import com.stepstone.base.api.WorkPreferencesApi
import com.stepstone.base.data.mapper.WorkPreferencesMapper
import com.stepstone.base.domain.model.JobDetailsModel
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import request.CreateWorkPreferencesJobTitleResponse
import request.CreateWorkPreferencesLocationResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import app.jobdetails.data.JobDetailsRepository
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class WorkPreferencesRepositoryImpl(
    private val requestManager: SCNetworkRequestManager,
    private val requestFactory: SCRequestFactory,
    private val mapper: WorkPreferencesMapper,
    private val jobTitleCache: JobTitleCache,
    private val jobLocationCache: JobLocationCache
) : JobDetailsRepository {

    /**
     * Emits the job-title lists that loadWorkPreferences puts into jobTitleCache.
     */
    override fun observeAllJobs(): Observable<List<JobDetailsModel>> = jobTitleCache.observe()

    /**
     * Emits the job-location lists that loadWorkPreferences puts into jobLocationCache.
     */
    override fun observeSavedJobs(): Observable<List<JobDetailsModel>> = jobLocationCache.observe()

    /**
     * On subscription, runs the sync request and rewrites both caches. It completes once both
     * updates are done and errors if the request throws.
     */
    override fun clearSavedJobs(): Completable {
        return Completable.fromCallable { loadWorkPreferences() }
    }

    /**
     * Sends the location request with name, then builds a model from the response id and the same
     * name. A missing id fails the Single with IllegalStateException.
     */
    override fun getJobByName(name: String): Single<JobDetailsModel> {
        return Single.fromCallable {
            fetchJobTitleResponse(name)
        }.map { response ->
            mapJobTitleResponse(name, response)
        }
    }

    /**
     * Sends the job-title request with name and maps the result the same way, failing on a missing
     * id.
     */
    override fun getJobByTitle(name: String): Single<JobDetailsModel> {
        return Single.fromCallable {
            fetchJobLocationResponse(name)
        }.map { response ->
            mapJobLocationResponse(name, response)
        }
    }

    /**
     * Runs the item-lookup request for id; its result is discarded.
     */
    override fun removeSavedJob(id: Int): Completable {
        return Completable.fromCallable {
            deleteById(id)
        }
    }

    /**
     * Runs the item request for id; its result is discarded.
     */
    override fun saveJob(id: Int): Completable {
        return Completable.fromCallable {
            removeById(id)
        }
    }

    private fun buildJobDetailsFromResponse(response: CreateWorkPreferencesLocationResponse, name : String): JobDetailsModel {
        // A null data, error or id throws here, and the throw becomes the Single's onError.
        val id = response.data?.error?.id
            ?: throw IllegalStateException("Api errors should be handled by this point")
        return JobDetailsModel(id, name)
    }

    private fun buildJobLocationFromResponse(response: CreateWorkPreferencesJobTitleResponse, name : String): JobDetailsModel {
        val id = response.data?.error?.id
            ?: throw IllegalStateException("Api errors should be handled by this point")
        return JobDetailsModel(id, name)
    }

    private fun fetchWorkPreferencesResponse(): WorkPreferencesApi {
        // A null result, profile or workPreferences falls back to a default WorkPreferencesApi, so
        // the caches are still updated instead of the call failing.
        return requestManager.execute(requestFactory.createSyncRequest())
            .result?.profile?.workPreferences ?: WorkPreferencesApi()
    }

    private fun loadWorkPreferences() {
        val workPreferences = fetchWorkPreferencesResponse()
        val model = mapper.mapWorkPreferences(workPreferences)
        // Titles are updated before locations, so a subscriber to both can briefly see new titles
        // alongside old locations.
        jobTitleCache.update(model.jobTitles)
        jobLocationCache.update(model.jobLocations)
    }

    private fun fetchJobLocationResponse(name: String): CreateWorkPreferencesJobTitleResponse {
        return requestManager.execute(requestFactory.createJobTitleRequest(name))
    }

    private fun mapJobLocationResponse(
        name: String,
        response: CreateWorkPreferencesJobTitleResponse
    ): JobDetailsModel {
        return buildJobLocationFromResponse(response, name)
    }

    private fun fetchJobTitleResponse(name: String): CreateWorkPreferencesLocationResponse {
        return requestManager.execute(requestFactory.createLocationRequest(name))
    }

    private fun mapJobTitleResponse(
        name: String,
        response: CreateWorkPreferencesLocationResponse
    ): JobDetailsModel {
        return buildJobDetailsFromResponse(response, name)
    }

    private fun deleteById(id: Int) {
        requestManager.execute(requestFactory.createItemLookupRequest(id))
    }

    private fun removeById(id: Int) {
        requestManager.execute(requestFactory.createItemRequest(id))
    }

}
