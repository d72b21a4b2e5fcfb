/*
 * Exposes a user's work experience entries as RxJava sources that build a request via the request
 * factory and execute it on the network request manager only once subscribed. The read takes
 * workExperiences from the profile in the response body, falls back to an empty list, and maps the
 * entries through the user mapper. Create, update and delete discard the response and finish as a
 * Completable. Errors thrown while building or executing a request reach the subscriber as the
 * stream's error, and the class keeps no state between calls.
 */
package com.stepstone.base.data.repository

import app.repository.WorkExperienceRepository
import com.stepstone.base.api.WorkExperienceApi
import com.stepstone.base.data.mapper.SCUserMapper
import com.stepstone.base.domain.model.WorkExperienceModel
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * User work experience repository that handles work experience-related interaction
 * with user.
 */

@Singleton
class UserWorkExperienceRepositoryImpl @Inject constructor(
    private val networkRequestManager: SCNetworkRequestManager,
    private val requestFactory: SCRequestFactory,
    private val userMapper: SCUserMapper) : WorkExperienceRepository {

    /**
     * Deferred fetch: each subscription runs loadWorkExperiences again and then maps the result,
     * so an empty profile gives an empty list rather than an error.
     */
    override fun getWorkExperience(): Single<List<WorkExperienceModel>> = Single.fromCallable { loadWorkExperiences() }
            .map { mapWorkExperiences(it) }

    /**
     * The helper returns the execute result rather than Unit, so it is wrapped with Single and
     * converted with toCompletable, unlike the other write methods.
     */
    override fun createWorkExperience(workExperienceModel: WorkExperienceModel): Completable =  Single.fromCallable { createWorkExperienceRequest(workExperienceModel) }.toCompletable()

    /**
     * The id goes unchanged into createItemDeleteRequest; it completes once that request has
     * executed.
     */
    override fun deleteWorkExperience(id: Int): Completable = Completable.fromAction { deleteWorkExperienceRequest(id) }

    override fun updateWorkExperience(workExperienceModel: WorkExperienceModel): Completable = Completable.fromAction { updateWorkExperienceRequest(workExperienceModel) }

    /**
     * Shares the same request manager as create and delete, so only the request built differs.
     */
    private fun updateWorkExperienceRequest(workExperienceModel: WorkExperienceModel) {
        networkRequestManager.execute(requestFactory.createWorkExperienceUpdateRequest(workExperienceModel))
    }

    /**
     * The expression body returns whatever execute returns, which createWorkExperience then
     * converts.
     */
    private fun createWorkExperienceRequest(workExperienceModel: WorkExperienceModel) =
        networkRequestManager.execute(requestFactory.createWorkExperienceRequest(workExperienceModel))

    private fun deleteWorkExperienceRequest(id: Int) {
        networkRequestManager.execute(requestFactory.createItemDeleteRequest(id))
    }

    /**
     * If the body or its profile is null, this returns an empty list.
     */
    private fun loadWorkExperiences(): List<WorkExperienceApi> {
        val request = requestFactory.createNoArgRequest()
        return networkRequestManager.execute(request).body?.profile?.workExperiences ?: emptyList()
    }

    /**
     * A null mapper result becomes an empty list.
     */
    private fun mapWorkExperiences(workExperienceApi: List<WorkExperienceApi>): List<WorkExperienceModel> {
        return userMapper.mapWorkExperiences(workExperienceApi).orEmpty()
    }
}
