package uribuilder

import android.net.Uri

/**
 * Fills a [Uri.Builder] from whole parts: the path as a list of segments, the query as a map
 * (added in the map's order).
 */
class UriBuilderHelper(private val builder: Uri.Builder) {

    fun scheme(scheme: String): UriBuilderHelper = apply { builder.scheme(scheme) }

    fun host(host: String): UriBuilderHelper = apply { builder.authority(host) }

    fun pathSegments(segments: List<String>): UriBuilderHelper = apply { segments.forEach { builder.appendPath(it) } }

    fun queryParameters(parameters: Map<String, String>): UriBuilderHelper = apply {
        parameters.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
    }
}
