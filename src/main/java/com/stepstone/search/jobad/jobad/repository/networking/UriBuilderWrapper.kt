package com.stepstone.search.jobad.jobad.repository.networking

import android.net.Uri

/** Sets the parts of an address on the wrapped [builder]: protocol, host, path segments, query. */
class UriBuilderWrapper(private val builder: Uri.Builder) {

    fun setProtocol(protocol: String) {
        builder.scheme(protocol)
    }

    fun setHost(host: String) {
        builder.authority(host)
    }

    fun setPath(segments: List<String>) {
        builder.path("")
        segments.forEach { builder.appendPath(it) }
    }

    fun setQuery(parameters: Map<String, String>) {
        builder.clearQuery()
        parameters.forEach { (name, value) -> builder.appendQueryParameter(name, value) }
    }
}
