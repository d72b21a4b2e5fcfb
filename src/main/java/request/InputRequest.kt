/*
 * Fetches autocomplete suggestions: the typed text goes in as what, and each requested type
 * becomes its own type parameter.
 */
package request

import app.network.response.AutoSuggestListResponse
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.SCSimpleJsonRequest
import com.stepstone.base.util.UriBuilder
import components.AnyRequestComponents

/** The server's suggestions for typed text, of the given types (GET autocomplete). */
class InputRequest(requestComponentsHolder: AnyRequestComponents, private val input: String, private val types: Array<String>) :
    SCSimpleJsonRequest<AutoSuggestListResponse>("autocomplete", RequestMethod.GET, requestComponentsHolder, AutoSuggestListResponse::class.java, false) {

    override fun addQueryParameters(uriBuilder: UriBuilder) {
        uriBuilder.addString("what", input)
        // Adds one type parameter per entry, so types a and b give two of them; an empty array
        // adds none.
        types.forEach { uriBuilder.addString("type", it) }
    }
}
