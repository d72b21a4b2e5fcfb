/*
 * A Volley request that hands the answer body over as bytes, without conversion. It is sent as
 * octet-stream unless setContentType changes that.
 */
package com.stepstone.base.util

import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser

/**
 * A request whose answer is read as raw bytes (a downloaded file).
 */
class BinaryRequest(
    method: Int,
    url: String,
    listener: Response.Listener<ByteArray>,
    errorListener: Response.ErrorListener
) : ConfigurableRequest<ByteArray>(method, url, listener, errorListener, "application/octet-stream") {

    /**
     * A missing body becomes an empty array, so the listener never gets null. Cache headers are
     * parsed even though ConfigurableRequest turns caching off.
     */
    override fun parseNetworkResponse(response: NetworkResponse): Response<ByteArray> =
        Response.success(response.data ?: ByteArray(0), HttpHeaderParser.parseCacheHeaders(response))
}
