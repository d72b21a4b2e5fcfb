/*
 * Builds a POST to "installation/createOrUpdate" that sends an installation id, token and app name
 * to the host given by SCPnsHostRequestComponent, and expects an EmptyResponse.
 */
package request

import body.InstallationBody
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.RequestBody
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCPnsHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder
import app.network.response.EmptyResponse

class InstallationCreateOrUpdateRequest(
        requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCPnsHostRequestComponent>,
        private val installationId: String,
        private val token: String,
        private val appName: String
) : SCResponseJsonRequest<EmptyResponse>("installation/createOrUpdate", RequestMethod.POST, requestComponentsHolder) {

    init {
        // The timeout is fixed at 1_500 for every instance and is set once at construction.
        setTimeout(1_500)
    }

    override fun addQueryParameters(uriBuilder: UriBuilder) {}

    /**
     * The body takes appName before token, the reverse of this constructor's order. Both are
     * Strings, so swapping them would still compile and send the wrong values, and the platform is
     * always "ANDROID".
     */
    override fun createBody(): RequestBody = InstallationBody(installationId, appName, token, "ANDROID")

    override fun responseClass(): Class<EmptyResponse> = EmptyResponse::class.java
}
