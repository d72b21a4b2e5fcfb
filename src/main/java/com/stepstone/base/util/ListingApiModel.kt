package com.stepstone.base.util

/**
 * A Volley request whose content type, headers and body the request layer sets before sending.
 */
interface ListingApiModel {
    fun setContentType(contentType: String)
    fun addHeader(key: String, value: String)
    fun setBody(requestBody: ByteArray)
}
