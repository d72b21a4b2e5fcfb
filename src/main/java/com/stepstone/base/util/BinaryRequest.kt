package com.stepstone.base.util

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser

/**
 * A request whose answer is read as raw bytes (a downloaded file).
 */
class BinaryRequest(
    method: Int,
    url: String,
    private val listener: Response.Listener<ByteArray>,
    errorListener: Response.ErrorListener
) : Request<ByteArray>(method, url, errorListener), ListingApiModel {

    private val headers = HashMap<String, String>()
    private var requestBody: ByteArray? = null
    private var contentType = "application/octet-stream"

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

    override fun deliverResponse(response: ByteArray) {
        listener.onResponse(response)
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<ByteArray> =
        Response.success(response.data ?: ByteArray(0), HttpHeaderParser.parseCacheHeaders(response))
}
