/*
 * Posts an autocomplete query and reads back a list of strings; one TypeApi object carries the
 * whole query.
 */
package request

import app.network.response.StringListResponse
import com.stepstone.base.api.TypeApi
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.JsonRequestBody
import com.stepstone.base.network.generic.RequestBody
import com.stepstone.base.network.generic.SCSimpleJsonRequest
import components.AnyRequestComponents

/** Suggestions for the typed text and type in the body (POST autocomplete). */
class TypeRequest(requestComponentsHolder: AnyRequestComponents, private val type: TypeApi) :
    SCSimpleJsonRequest<StringListResponse>("autocomplete", RequestMethod.POST, requestComponentsHolder, StringListResponse::class.java, false) {

    /**
     * The TypeApi object itself is the body rather than a map, so its fields decide the JSON keys
     * that are sent.
     */
    override fun createBody(): RequestBody = JsonRequestBody.of(type)
}
