/*
 * Sends a Volley request whose response body is ignored. Callers fill in headers, content type and
 * body through the setters before queueing it, and a success delivers Unit to the listener.
 * Caching is switched off on construction.
 */
package com.stepstone.base.util

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser

class BodyRequest(
    method: Int,
    url: String,
    private val listener: Response.Listener<Unit>,
    errorListener: Response.ErrorListener
) : Request<Unit>(method, url, errorListener), ListingApiModel {

    private val headers = HashMap<String, String>()
    /**
     * Null until setBody runs, and getBody returns it as it stands.
     */
    private var requestBody: ByteArray? = null
    private var contentType  = "application/json"

    init {
        setShouldCache(false)
    }

    public override fun setContentType(contentType: String) {
        this.contentType = contentType
    }

    public override fun addHeader(key: String, value: String) {
        headers[key] = value
    }

    public override fun setBody(requestBody: ByteArray) {
        this.requestBody = requestBody
    }

    public override fun getBody(): ByteArray? {
        return requestBody
    }

    override fun getBodyContentType(): String {
        return contentType
    }

    override fun getHeaders(): Map<String, String> {
        return headers
    }

    override fun deliverResponse(response: Unit) {
        listener.onResponse(Unit)
    }

    /**
     * The payload is discarded and only the cache headers are parsed, so the result is always
     * Unit.
     */
    override fun parseNetworkResponse(response: NetworkResponse): Response<Unit> {
        return Response.success(Unit, HttpHeaderParser.parseCacheHeaders(response))
    }
}
