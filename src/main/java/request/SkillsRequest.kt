/*
 * Requests the skills related to a given set of skills; the array is kept until the base request
 * builds the URL.
 */
package request

import app.network.response.StringListResponse
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.SCSimpleJsonRequest
import com.stepstone.base.util.UriBuilder
import components.AnyRequestComponents

/** Skills related to the given ones (GET skills/skillToSkill). */
class SkillsRequest(
    private val skills: Array<String>,
    hostPair: AnyRequestComponents
) : SCSimpleJsonRequest<StringListResponse>("skills/skillToSkill", RequestMethod.GET, hostPair, StringListResponse::class.java) {

    /**
     * Each skill adds its own skill parameter, so [kotlin, java] gives skill=kotlin and
     * skill=java. An empty array adds no parameter.
     */
    override fun addQueryParameters(uriBuilder: UriBuilder) = skills.forEach { uriBuilder.addString("skill", it) }
}
