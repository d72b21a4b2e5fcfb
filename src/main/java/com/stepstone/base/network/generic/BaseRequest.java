package com.stepstone.base.network.generic;

import com.android.volley.Request;

/**
 * Root of the app's server requests: the HTTP method, as Volley numbers it, and the time a call
 * may take before it counts as failed.
 */
public abstract class BaseRequest {

    public static final int DEFAULT_TIMEOUT_MS = 15_000;

    public enum RequestMethod {
        GET(Request.Method.GET),
        POST(Request.Method.POST),
        PUT(Request.Method.PUT),
        DELETE(Request.Method.DELETE),
        PATCH(Request.Method.PATCH);

        private final int volleyMethod;

        RequestMethod(int volleyMethod) {
            this.volleyMethod = volleyMethod;
        }

        public int getVolleyMethod() {
            return volleyMethod;
        }
    }

    private final RequestMethod requestMethod;
    private int timeout = DEFAULT_TIMEOUT_MS;

    protected BaseRequest(RequestMethod requestMethod) {
        this.requestMethod = requestMethod;
    }

    public RequestMethod getRequestMethod() {
        return requestMethod;
    }

    public final void setTimeout(int timeoutMs) {
        this.timeout = timeoutMs;
    }

    public int getTimeout() {
        return timeout;
    }
}
