/*
 * Builds an authenticated POST to the "graphql" path that looks up languages by keyword, skips the
 * given ids, and asks for each match's id and name. The reply is parsed as HistoryResponse.
 */
package request

import body.LanguagesBody
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.RequestBody
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder
import app.network.response.HistoryResponse

class LanguagesRequest (
        private val keyword: String,
        private val excludedIds: List<String>,
        requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>
) : SCResponseJsonRequest<HistoryResponse>("graphql", RequestMethod.POST, requestComponentsHolder) {

    override fun addQueryParameters(uriBuilder: UriBuilder) {}

    override fun createBody(): RequestBody {
        // The template puts the keyword inside escaped quotes at %1$s and the excluded ids inside
        // the list brackets at %2$s. The template and both values go to LanguagesBody together.
        return LanguagesBody(keyword, excludedIds,
                "{\"query\":\"{languages(input:{keyword: \\\"%1\$s\\\", excludedIds: [%2\$s]}){ id name }}\"}")
    }

    override fun requiresAuth(): Boolean {
        return true
    }

    override fun responseClass(): Class<HistoryResponse> {
        return HistoryResponse::class.java
    }
}
