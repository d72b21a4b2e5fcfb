package com.stepstone.base.network.generic;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.stepstone.base.util.ListingApiModel;
import com.stepstone.base.util.UriBuilder;

import components.RequestComponentsHolder;
import hostcomponent.HostRequestComponent;
import localecomponent.LocaleRequestComponent;

/**
 * A server call of the app: its path under the host of its components, its query parameters and
 * body, and how the Volley answer becomes the response object.
 *
 * @param <BASE_REQUEST_RESPONSE> what callers get back
 * @param <VOLLEY_RESPONSE>       what the Volley request delivers
 * @param <VOLLEY_REQUEST_CLASS>  the Volley request sent
 */
public abstract class GenericRequest<BASE_REQUEST_RESPONSE, VOLLEY_RESPONSE,
        VOLLEY_REQUEST_CLASS extends com.android.volley.Request<VOLLEY_RESPONSE> & ListingApiModel> extends BaseRequest {

    private final String path;
    private final RequestComponentsHolder<? extends LocaleRequestComponent, ? extends HostRequestComponent> requestComponentsHolder;

    protected GenericRequest(String path, RequestMethod requestMethod,
                             RequestComponentsHolder<? extends LocaleRequestComponent, ? extends HostRequestComponent> requestComponentsHolder) {
        super(requestMethod);
        this.path = path;
        this.requestComponentsHolder = requestComponentsHolder;
    }

    public String getPath() {
        return path;
    }

    public abstract void addQueryParameters(UriBuilder uriBuilder);

    /** The body sent, or null for none. */
    public RequestBody createBody() {
        return null;
    }

    public String contentType() {
        return "application/json; charset=utf-8";
    }

    /** Whether the call needs a signed-in user's token. */
    public boolean requiresAuth() {
        return false;
    }

    /** Host + path, the locale and country of the components, then the request's own parameters. */
    public String getUrl() {
        LocaleRequestComponent locale = requestComponentsHolder.getLocaleComponent();
        UriBuilder uriBuilder = new UriBuilder(requestComponentsHolder.getHostComponent().getHost() + path);
        uriBuilder.addNullableString("locale", locale.getLocale());
        uriBuilder.addNullableString("country", locale.getCountry());
        addQueryParameters(uriBuilder);
        return uriBuilder.build();
    }

    public abstract VOLLEY_REQUEST_CLASS createVolleyRequest(int method, String url,
                                                                Response.Listener<VOLLEY_RESPONSE> listener,
                                                                Response.ErrorListener errorListener);

    /** Turns the Volley answer into the response object; throws when it can't be read. */
    public abstract BASE_REQUEST_RESPONSE parseResponse(VOLLEY_RESPONSE response) throws Exception;

    public VOLLEY_REQUEST_CLASS toVolleyRequest(Response.Listener<VOLLEY_RESPONSE> listener,
                                                Response.ErrorListener errorListener) {
        return toVolleyRequest(getUrl(), listener, errorListener);
    }

    /** Builds the Volley request for the given URL, with this call's method, body and timeout. */
    public VOLLEY_REQUEST_CLASS toVolleyRequest(String url, Response.Listener<VOLLEY_RESPONSE> listener,
                                                Response.ErrorListener errorListener) {
        VOLLEY_REQUEST_CLASS request = createVolleyRequest(getRequestMethod().getVolleyMethod(), url, listener, errorListener);
        request.setContentType(contentType());
        RequestBody body = createBody();
        if (body != null) {
            request.setBody(body.bytes());
        }
        request.setRetryPolicy(new DefaultRetryPolicy(getTimeout(), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        return request;
    }
}
