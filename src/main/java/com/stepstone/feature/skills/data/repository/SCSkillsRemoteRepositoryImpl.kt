/*
 * Reads and deletes skills on the server through the request factory and the request manager, and
 * maps the responses with SCSkillsMapper.
 */
package com.stepstone.feature.skills.data.repository

import app.models.SkillModel
import app.network.response.FilterResponse
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import com.stepstone.feature.skills.data.mapper.SCSkillsMapper
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import com.stepstone.feature.skills.domain.repository.SkillsRemoteRepository

/**
 * getSkills returns a Single result. getSkillByName returns a plain SkillModel built inside the call.
 */
@Singleton
class SCSkillsRemoteRepositoryImpl @Inject constructor(
        private val requestManager: SCNetworkRequestManager,
        private val requestFactory: SCRequestFactory,
        private val skillsMapper: SCSkillsMapper) : SkillsRemoteRepository {

    /**
     * Runs synchronously on the calling thread. If the response data is null, the !! throws
     * instead of producing an error value.
     */
    private fun fetchSkillByName(skillName: String) = requestSkillByName(skillName).run {
        skillsMapper.mapSkill(this.data!!)
    }

    private fun fetchSkills() = fetchSkillsResponse().map { mapSkillsResponse(it) }

    private fun requestSkillByName(skillName: String) = requestManager.execute(requestFactory.createSkillNameRequest(skillName))

    /**
     * The response is discarded, and the method returns Unit once execute returns.
     */
    private fun requestSkillDeletion(skillId: String) {
        requestManager.execute(requestFactory.createSkillIdRequest(skillId))
    }

    /**
     * A null data field throws inside the map operator, and RxJava delivers that exception to the
     * subscriber as onError.
     */
    private fun mapSkillsResponse(it: FilterResponse) = skillsMapper.mapResponse(it.data!!)

    /**
     * The list request waits until subscription, unlike the by-name and delete calls, which run as
     * soon as they are invoked.
     */
    private fun fetchSkillsResponse() = Single.fromCallable { callSkillsListApi() }
    private fun callSkillsListApi() = requestManager.execute(requestFactory.createSimpleRequest())

    override fun getSkills(): Single<List<SkillModel>> = fetchSkills()
    override fun getSkillByName(skillName: String): SkillModel = fetchSkillByName(skillName)
    override fun deleteSkill(skillId: String) = requestSkillDeletion(skillId)

}
