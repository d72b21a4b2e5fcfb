package request

import app.network.response.StringListResponse
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.SCSimpleJsonRequest
import com.stepstone.base.util.UriBuilder
import components.AnyRequestComponents

/** Suggestions for typed text, of the given types (GET autocomplete). */
class InputRequest(requestComponentsHolder: AnyRequestComponents, private val input: String, private val types: Array<String>) :
    SCSimpleJsonRequest<StringListResponse>("autocomplete", RequestMethod.GET, requestComponentsHolder, StringListResponse::class.java, false) {

    override fun addQueryParameters(uriBuilder: UriBuilder) {
        uriBuilder.addString("what", input)
        types.forEach { uriBuilder.addString("type", it) }
    }
}
