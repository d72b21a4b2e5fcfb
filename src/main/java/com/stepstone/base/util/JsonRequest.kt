package com.stepstone.base.util

import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import org.json.JSONException
import org.json.JSONObject
import java.nio.charset.Charset

/**
 * A request whose answer is a JSON object. An empty answer body gives an empty object.
 */
class JsonRequest(
    method: Int,
    url: String,
    private val listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : Request<JSONObject>(method, url, errorListener), ListingApiModel {

    private val headers = HashMap<String, String>()
    private var requestBody: ByteArray? = null
    private var contentType = "application/json; charset=utf-8"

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

    override fun deliverResponse(response: JSONObject) {
        listener.onResponse(response)
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject> = try {
        val text = String(response.data ?: ByteArray(0), Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")))
        Response.success(if (text.isBlank()) JSONObject() else JSONObject(text), HttpHeaderParser.parseCacheHeaders(response))
    } catch (e: JSONException) {
        Response.error(ParseError(e))
    }
}
