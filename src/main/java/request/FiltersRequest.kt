/*
 * Builds a GET of the "filters" endpoint with no query parameters or body, parsed as
 * FiltersResponse.
 */
package request

import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentUiLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder
import response.FiltersResponse

/**
 * Unlike the other requests here, it takes the UI locale component rather than the search locale
 * one, and it leaves requiresAuth to the base class.
 */
class FiltersRequest(
        requestComponentsHolder: RequestComponentsHolder<SCCurrentUiLocaleRequestComponent, SCDefaultHostRequestComponent>
) : SCResponseJsonRequest<FiltersResponse>("filters", RequestMethod.GET, requestComponentsHolder) {

    override fun addQueryParameters(uriBuilder: UriBuilder) {}
    override fun responseClass(): Class<FiltersResponse> = FiltersResponse::class.java
}
