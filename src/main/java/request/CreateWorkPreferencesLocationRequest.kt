/*
 * Builds an authenticated GraphQL POST that creates a job location work preference from a single
 * name and asks for its id back, parsed as CreateWorkPreferencesLocationResponse.
 */
package request

import body.CreateWorkPreferencesLocationBody
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.GraphQlRequest
import com.stepstone.base.network.generic.RequestBody
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder

class CreateWorkPreferencesLocationRequest (
        private val name: String,
        requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>
) : GraphQlRequest<CreateWorkPreferencesLocationResponse>(RequestMethod.POST, requestComponentsHolder) {

    override fun addQueryParameters(uriBuilder: UriBuilder) {}

    /**
     * The name goes inside escaped quotes at %1$s, and the trailing {id} is the only field
     * requested from the mutation's result.
     */
    override fun createBody(): RequestBody = CreateWorkPreferencesLocationBody(name,
            "{\"query\":\"mutation{createWorkPreferencesJobLocation(input:{ name: \\\"%1\$s\\\"}){id}}\"}")

    override fun responseClass(): Class<CreateWorkPreferencesLocationResponse> = CreateWorkPreferencesLocationResponse::class.java

    override fun requiresAuth(): Boolean = true
}
