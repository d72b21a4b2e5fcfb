package com.stepstone.base.util

import com.android.volley.Request
import com.android.volley.Response

/**
 * What JsonRequest and BinaryRequest share: headers, body and content type set by the request
 * components before sending (as BodyRequest has them), no caching, and delivery to the listener.
 */
abstract class ConfigurableRequest<T>(
    method: Int,
    url: String,
    private val listener: Response.Listener<T>,
    errorListener: Response.ErrorListener,
    private var contentType: String
) : Request<T>(method, url, errorListener), ListingApiModel {

    private val headers = HashMap<String, String>()
    private var requestBody: ByteArray? = null

    init {
        setShouldCache(false)
    }

    override fun setContentType(contentType: String) {
        this.contentType = contentType
    }

    override fun addHeader(key: String, value: String) {
        headers[key] = value
    }

    override fun setBody(requestBody: ByteArray) {
        this.requestBody = requestBody
    }

    override fun getBody(): ByteArray? = requestBody

    override fun getBodyContentType(): String = contentType

    override fun getHeaders(): Map<String, String> = headers

    override fun deliverResponse(response: T) {
        listener.onResponse(response)
    }
}
