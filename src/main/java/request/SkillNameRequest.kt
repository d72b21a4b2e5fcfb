package request

import app.network.response.CityResponse
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.JsonRequestBody
import com.stepstone.base.network.generic.RequestBody
import com.stepstone.base.network.generic.SCSimpleJsonRequest
import components.AnyRequestComponents

/** Adds a skill to the user's profile by name (POST users/skills); answers the stored skill. */
class SkillNameRequest(
    private val skillName: String,
    requestComponentsHolder: AnyRequestComponents
) : SCSimpleJsonRequest<CityResponse>("users/skills", RequestMethod.POST, requestComponentsHolder, CityResponse::class.java) {

    override fun createBody(): RequestBody = JsonRequestBody.of(mapOf("name" to skillName))
}
