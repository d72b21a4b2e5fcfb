package request

import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder
import app.network.response.BannerResponse

class JobAgentsRequest(
        requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>
) : SCResponseJsonRequest<BannerResponse>("jobagents", RequestMethod.GET, requestComponentsHolder) {

    override fun addQueryParameters(uriBuilder: UriBuilder?) {}
    override fun responseClass(): Class<BannerResponse> = BannerResponse::class.java
    override fun requiresAuth(): Boolean = true

}
