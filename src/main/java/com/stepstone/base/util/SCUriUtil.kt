package com.stepstone.base.util

import android.net.Uri
import toothpick.InjectConstructor
import java.net.URLEncoder

@InjectConstructor
class SCUriUtil {

    /**
     * Form-encodes the value (UTF-8), for credentials sent in a request body.
     */
    fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")

    /**
     * A web link, with http(s) scheme and a host, can be opened in a browser and tracked there.
     */
    fun isTrackable(uri: Uri): Boolean =
        (uri.scheme.equals("http", ignoreCase = true) || uri.scheme.equals("https", ignoreCase = true)) &&
            !uri.host.isNullOrEmpty()

    /**
     * Makes an absolute https URL of a scheme-relative ("//host/path") or scheme-less one;
     * a URL with a scheme is kept.
     */
    fun buildUri(url: String): String = when {
        url.startsWith("//") -> "https:$url"
        Uri.parse(url).scheme == null -> "https://$url"
        else -> url
    }
}
