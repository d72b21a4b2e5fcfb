package com.stepstone.base.util

import android.net.Uri

/**
 * Collects the query parameters of a request URL. addParam keeps earlier values of the same key
 * (a filter may repeat), setParam replaces them.
 */
class UriBuilder(private val baseUrl: String) {

    private val params = mutableListOf<Pair<String, String>>()

    fun addParam(key: String, value: Any?) {
        value?.let { params.add(key to it.toString()) }
    }

    fun setParam(key: String, value: String?) {
        params.removeAll { it.first == key }
        addParam(key, value)
    }

    fun addString(key: String, value: String) = addParam(key, value)

    fun addInt(key: String, value: Int) = addParam(key, value)

    /**
     * Null and empty values are left out.
     */
    fun addNullableString(key: String, value: String?) {
        if (!value.isNullOrEmpty()) addParam(key, value)
    }

    fun build(): String {
        val builder = Uri.parse(baseUrl).buildUpon()
        params.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        return builder.build().toString()
    }
}
