package network

import com.android.volley.VolleyError
import org.json.JSONObject

/**
 * A server call failed with [volleyError]. [errorCode] is the "code" the server put in the body
 * of its error answer, if it sent one.
 */
class NetworkException(val volleyError: VolleyError) : RuntimeException(volleyError.message, volleyError) {

    val errorCode: String?
        get() = volleyError.networkResponse?.data
            ?.let { runCatching { JSONObject(String(it, Charsets.UTF_8)).optString("code") }.getOrNull() }
            ?.takeIf { it.isNotEmpty() }
}
