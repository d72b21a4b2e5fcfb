/*
 * Wraps another GenericRequest and forwards every building and parsing step to it, changing only
 * the URL. The superclass gets the caller's url and the wrapped request's method, with null as the
 * third argument.
 */
package wrapper

import com.android.volley.Request
import com.android.volley.Response
import com.stepstone.base.network.generic.GenericRequest
import com.stepstone.base.network.generic.RequestBody
import com.stepstone.base.util.ListingApiModel
import com.stepstone.base.util.UriBuilder

/**
 * Sends the wrapped request to a full URL given by the caller (a link the server handed out)
 * instead of its own host and path.
 */
open class UrlRequest<BASE_REQUEST_RESPONSE, VOLLEY_RESPONSE, VOLLEY_REQUEST_CLASS>(
    private val url: String,
    private val request: GenericRequest<BASE_REQUEST_RESPONSE, VOLLEY_RESPONSE, VOLLEY_REQUEST_CLASS>
) : GenericRequest<BASE_REQUEST_RESPONSE, VOLLEY_RESPONSE, VOLLEY_REQUEST_CLASS>(url, request.requestMethod, null)
        where VOLLEY_REQUEST_CLASS : Request<VOLLEY_RESPONSE>, VOLLEY_REQUEST_CLASS : ListingApiModel {

    init {
        // Copies the wrapped request's timeout once, at construction.
        setTimeout(request.timeout)
    }

    /**
     * Returns the full URL given, rather than one built from a host and path.
     */
    override fun getUrl(): String = url

    /**
     * Query parameters, body, content type and auth requirement all come from the wrapped request.
     */
    override fun addQueryParameters(uriBuilder: UriBuilder) = request.addQueryParameters(uriBuilder)

    override fun createBody(): RequestBody? = request.createBody()

    override fun contentType(): String = request.contentType()

    override fun requiresAuth(): Boolean = request.requiresAuth()

    /**
     * The wrapped request builds the Volley object, so it must satisfy both bounds on
     * VOLLEY_REQUEST_CLASS.
     */
    override fun createVolleyRequest(
        method: Int,
        url: String,
        listener: Response.Listener<VOLLEY_RESPONSE>,
        errorListener: Response.ErrorListener
    ): VOLLEY_REQUEST_CLASS = request.createVolleyRequest(method, url, listener, errorListener)

    /**
     * Parsing is left to the wrapped request, so results come back in its response type.
     */
    override fun parseResponse(response: VOLLEY_RESPONSE): BASE_REQUEST_RESPONSE = request.parseResponse(response)
}
