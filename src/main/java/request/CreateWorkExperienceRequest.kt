/*
 * Builds an authenticated GraphQL POST that creates one work experience entry from a
 * WorkExperienceModel. The mutation text is a format template, and the reply is parsed as the
 * generic GraphQlResponse.
 */
package request

import body.CreateWorkExperienceBody
import com.stepstone.base.domain.model.WorkExperienceModel
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.GraphQlRequest
import com.stepstone.base.network.generic.GraphQlResponse
import com.stepstone.base.network.generic.RequestBody
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder

class CreateWorkExperienceRequest (
        private val workExperience: WorkExperienceModel,
        requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>
) : GraphQlRequest<GraphQlResponse>(RequestMethod.POST, requestComponentsHolder) {

    override fun addQueryParameters(uriBuilder: UriBuilder) {}

    /**
     * In source, \\\" yields \" so the GraphQL string quotes stay escaped inside the JSON query
     * string, and \$ keeps %1$s to %5$s literal for the body. %5$b sits unquoted, so isCurrentJob
     * reaches GraphQL as a bare boolean.
     */
    override fun createBody(): RequestBody = CreateWorkExperienceBody(workExperience,
            "{\"query\":\"mutation{createWorkExperience(input:{position: \\\"%1\$s\\\", startDate: \\\"%2\$s\\\", endDate: \\\"%3\$s\\\", companyName: \\\"%4\$s\\\", isCurrentJob: %5\$b})}\"}")

    override fun responseClass(): Class<GraphQlResponse> = GraphQlResponse::class.java

    override fun requiresAuth(): Boolean = true
}
