/*
 * Builds an authenticated GET that asks the skills endpoint for skills matching a job title, tuned
 * by a limit, an accuracy and an optional exact-match flag. The result is parsed as
 * StringListResponse.
 */
package request

import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder
import app.network.response.StringListResponse

/**
 * limit and accuracy default to 0 and are always added to the query, so a caller that omits them
 * sends 0 for both.
 */
class JobTitleSkillsRequest(
    private val jobTitle: String,
    private val limit: Int = 0,
    private val accuracy: Int = 0,
    private val exactMatchOnly: Boolean? = null,
    requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>
) : SCResponseJsonRequest<StringListResponse>(String.format("skills/jdToSkill"), RequestMethod.GET, requestComponentsHolder) {

    override fun addQueryParameters(uriBuilder: UriBuilder) {
        uriBuilder.addString("title", jobTitle)
        uriBuilder.addInt("limit", limit)
        uriBuilder.addInt("accuracy", accuracy)
        // A null flag becomes an empty string, not null, before it reaches addNullableString,
        // while true and false become "true" and "false".
        uriBuilder.addNullableString("exactMatchOnly", exactMatchOnly?.toString() ?: "")
    }

    override fun responseClass(): Class<StringListResponse> = StringListResponse::class.java

    override fun requiresAuth(): Boolean = true
}
