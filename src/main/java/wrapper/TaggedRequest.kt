package wrapper

import com.android.volley.Request
import com.stepstone.base.network.generic.GenericRequest
import com.stepstone.base.network.manager.RequestListener
import com.stepstone.base.util.ListingApiModel
import com.stepstone.base.util.ResponseListener

/**
 * A request to a full URL sent in the background under a tag (so it can be cancelled): the
 * answer goes to the response listener, a failure to the request listener.
 */
class TaggedRequest<BASE_REQUEST_RESPONSE, VOLLEY_RESPONSE, VOLLEY_REQUEST_CLASS>(
    url: String,
    request: GenericRequest<BASE_REQUEST_RESPONSE, VOLLEY_RESPONSE, VOLLEY_REQUEST_CLASS>,
    val responseListener: ResponseListener<BASE_REQUEST_RESPONSE>?,
    val tag: String?,
    val requestListener: RequestListener
) : UrlRequest<BASE_REQUEST_RESPONSE, VOLLEY_RESPONSE, VOLLEY_REQUEST_CLASS>(url, request)
        where VOLLEY_REQUEST_CLASS : Request<VOLLEY_RESPONSE>, VOLLEY_REQUEST_CLASS : ListingApiModel
