package request

import app.network.response.EmptyResponse
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.SCSimpleJsonRequest
import components.AnyRequestComponents

/** Removes a skill from the user's profile (DELETE users/skills/{id}). */
class SkillIdRequest(
    skillId: String,
    requestComponentsHolder: AnyRequestComponents
) : SCSimpleJsonRequest<EmptyResponse>("users/skills/$skillId", RequestMethod.DELETE, requestComponentsHolder, EmptyResponse::class.java)
