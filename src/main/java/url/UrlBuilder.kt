package url

import android.net.Uri

/** Fills an Android [Uri.Builder] part by part: scheme, host, path segments and query parameters. */
class UrlBuilder(private val builder: Uri.Builder) {

    fun scheme(scheme: String) {
        builder.scheme(scheme)
    }

    fun host(host: String) {
        builder.authority(host)
    }

    fun path(segments: List<String>) {
        segments.forEach { builder.appendPath(it) }
    }

    fun query(parameters: Map<String, String>) {
        parameters.forEach { (name, value) -> builder.appendQueryParameter(name, value) }
    }
}
