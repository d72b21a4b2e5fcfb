/*
 * Counts the listings that match a search without fetching them; the criteria become query
 * parameters, and the count is parsed from the answer.
 */
package request

import com.fasterxml.jackson.annotation.JsonProperty
import com.stepstone.base.api.CounterApi
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.GenericResponse
import com.stepstone.base.network.generic.SCBaseSearchRequest
import com.stepstone.base.network.generic.SCSimpleJsonRequest
import com.stepstone.base.network.request.parameterprovider.SCSearchCriteriaParameterProvider
import com.stepstone.base.util.UriBuilder
import components.AnyRequestComponents

/** How many listings match the criteria (GET listings/count). */
class CriteriaCountRequest(
    requestComponentsHolder: AnyRequestComponents,
    private val parameterProvider: SCSearchCriteriaParameterProvider,
    private val counterApi: CounterApi
) : SCSimpleJsonRequest<CriteriaCountRequest.CountResponse>(
    "listings/count", RequestMethod.GET, requestComponentsHolder, CountResponse::class.java, false
) {
    /**
     * Reads searchCriteriaModel from counterApi at the moment the query is built, so the count
     * follows the criteria as they are then, and lets SCBaseSearchRequest write them through the
     * parameter provider.
     */
    override fun addQueryParameters(uriBuilder: UriBuilder) =
        SCBaseSearchRequest.addCriteria(parameterProvider, uriBuilder, counterApi.searchCriteriaModel)

    /**
     * The count defaults to 0 when the class is built without arguments.
     */
    class Count(@JsonProperty("count") val count: Int = 0)

    /**
     * Gives GenericResponse a concrete type argument for the class handed to the superclass.
     */
    class CountResponse : GenericResponse<Count>()
}
