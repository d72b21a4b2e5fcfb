/*
 * Fetches related-skill suggestions from two remote endpoints and turns the returned string lists
 * into SelectableSkill items tagged with their source. Each public call builds a request through
 * the factory and runs it through the request manager inside Single.fromCallable. It then maps the
 * data field through SCSkillsMapper.
 */
package com.stepstone.feature.skills.data.repository

import app.network.response.StringListResponse
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import com.stepstone.feature.skills.data.mapper.SCSkillsMapper
import io.reactivex.Single
import javax.inject.Singleton
import app.models.SelectableSkill
import app.models.SkillSource
import com.stepstone.feature.skills.domain.repository.RelatedSkillsRepository
import toothpick.InjectConstructor

@InjectConstructor
@Singleton
class SCRelatedSkillsRepositoryImpl(
        private val requestManager: SCNetworkRequestManager,
        private val requestFactory: SCRequestFactory,
        private val skillsMapper: SCSkillsMapper) : RelatedSkillsRepository {

    private fun fetchJd2Skills(description: String) = fetchJd2SkillsResponse(description)
            .map { mapJd2Skills(it) }

    private fun fetchSkills2Skills(description: String) = fetchSkills2SkillsResponse(description)
            .map { mapSkills2Skills(it) }

    /**
     * fromCallable defers the blocking request until subscription, so it runs on the subscriber's
     * scheduler and any thrown exception reaches the subscriber as onError.
     */
    private fun fetchJd2SkillsResponse(description: String) = Single.fromCallable {
        callJd2Api(description)
    }

    private fun callJd2Api(description: String) = requestManager.execute(requestFactory.createJobTitleSuggestRequest(description))

    /**
     * A null data list gives an empty result, and null entries are dropped: for example, data
     * ["SQL", null] gives one skill tagged JD_2_SKILL.
     */
    private fun mapJd2Skills(it: StringListResponse) = skillsMapper.createRelatedSkills(it.data.orEmpty().filterNotNull(), SkillSource.JD_2_SKILL)

    private fun mapSkills2Skills(it: StringListResponse): List<SelectableSkill> = skillsMapper.createRelatedSkills(it.data.orEmpty().filterNotNull(), SkillSource.SKILL_2_SKILL)


    private fun fetchSkills2SkillsResponse(description: String) = Single.fromCallable {
        callSkills2SkillsApi(description)
    }
    /**
     * The single description is wrapped in a one-element array to build the skills request.
     */
    private fun callSkills2SkillsApi(description: String) = requestManager.execute(requestFactory.createSkillsRequest(arrayOf(description)))

    override fun getJd2Skills(description: String): Single<List<SelectableSkill>> = fetchJd2Skills(description)
    override fun getSkills2Skills(description: String): Single<List<SelectableSkill>> = fetchSkills2Skills(description)

}
