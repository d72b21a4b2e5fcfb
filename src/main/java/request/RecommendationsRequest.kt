/*
 * Builds an authenticated GET of recommendations for one user, with the user id in the path, and
 * with a result limit and an optional exclusion list as query parameters. The reply is parsed as
 * SettingsResponse.
 */
package request

import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder
import jobboard.JobBoard
import app.network.response.SettingsResponse

class RecommendationsRequest (
        requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>,
        userId: String,
        private val limit: Int,
        private val excludedIds: List<String>?
) : SCResponseJsonRequest<SettingsResponse>(String.format("recommendations/user/%s", userId), RequestMethod.GET, requestComponentsHolder) {

    init {
        // The timeout is 10_000 if the domain of NIJOBS or IRISHJOBS equals "irishjobs", and 3_000
        // otherwise. It depends only on those two constants, never on the request's own data.
        val timeoutValue = if (listOf(JobBoard.NIJOBS, JobBoard.IRISHJOBS).map { it.domain() }.contains("irishjobs")) 10_000 else 3_000
        setTimeout(timeoutValue)
    }
    override fun addQueryParameters(uriBuilder: UriBuilder) {
        uriBuilder.addInt("limit", limit)
        // Excluded ids are joined with joinToString's default ", " separator, so [a, b] gives "a,
        // b", and a null list passes null.
        uriBuilder.addNullableString("exclude", this.excludedIds?.joinToString())
    }

    override fun responseClass(): Class<SettingsResponse> = SettingsResponse::class.java

    override fun requiresAuth(): Boolean = true
}
