/*
 * Fetches a stored file as raw bytes by building on GenericRequest rather than the JSON base. The
 * Volley request is a BinaryRequest, no query parameters are added, authorisation is required, and
 * the bytes reach the caller unchanged.
 */
package request

import com.android.volley.Response
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.GenericRequest
import com.stepstone.base.util.BinaryRequest
import com.stepstone.base.util.UriBuilder
import components.AnyRequestComponents

/** Downloads an uploaded file's bytes (GET attachments/{serverId}). */
class ServerIdRequest(requestComponentsHolder: AnyRequestComponents, serverId: String) :
    GenericRequest<ByteArray, ByteArray, BinaryRequest>("attachments/$serverId", RequestMethod.GET, requestComponentsHolder) {

    /**
     * Left empty so that the URL is only the attachment path.
     */
    override fun addQueryParameters(uriBuilder: UriBuilder) {}

    /**
     * The download is sent with authorisation.
     */
    override fun requiresAuth(): Boolean = true

    /**
     * The base request calls this with the method, URL and listeners it has built, and a
     * BinaryRequest carries the response body as bytes.
     */
    override fun createVolleyRequest(
        method: Int,
        url: String,
        listener: Response.Listener<ByteArray>,
        errorListener: Response.ErrorListener
    ) = BinaryRequest(method, url, listener, errorListener)

    /**
     * The raw body is returned as it is.
     */
    override fun parseResponse(response: ByteArray): ByteArray = response
}
