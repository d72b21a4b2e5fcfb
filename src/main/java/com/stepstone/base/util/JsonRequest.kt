/*
 * A Volley request that decodes the answer body as text and then parses it into a JSONObject for
 * the listener.
 */
package com.stepstone.base.util

import com.android.volley.NetworkResponse
import com.android.volley.ParseError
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
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : ConfigurableRequest<JSONObject>(method, url, listener, errorListener, "application/json; charset=utf-8") {

    override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject> = try {
        // The charset comes from the Content-Type header and falls back to UTF-8 when the header
        // names none; a missing body reads as empty text.
        val text = String(response.data ?: ByteArray(0), Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")))
        // Blank text, as from an empty 204 answer, yields an empty object instead of a parse
        // error.
        Response.success(if (text.isBlank()) JSONObject() else JSONObject(text), HttpHeaderParser.parseCacheHeaders(response))
    } catch (e: JSONException) {
        // Malformed JSON becomes a ParseError, which Volley gives to the error listener instead of
        // the listener.
        Response.error(ParseError(e))
    }
}
