/*
 * Every subclass sends a JsonRequest. Its JSONObject answer is turned back into text and read by
 * one shared Jackson mapper into the class that responseClass returns.
 */
package com.stepstone.base.network.generic;

import com.android.volley.Response;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.stepstone.base.util.JsonRequest;

import org.json.JSONObject;

import components.RequestComponentsHolder;
import hostcomponent.HostRequestComponent;
import localecomponent.LocaleRequestComponent;

/**
 * A call whose JSON answer is read into {@link #responseClass()}.
 */
public abstract class SCResponseJsonRequest<RESPONSE> extends GenericRequest<RESPONSE, JSONObject, JsonRequest> {

    /**
     * Built once and shared by all requests. The mapper registers the modules it finds on the
     * classpath and ignores unknown properties, so extra fields from the server do not fail the
     * parse.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .findAndRegisterModules()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    protected SCResponseJsonRequest(String path, RequestMethod requestMethod,
                                    RequestComponentsHolder<? extends LocaleRequestComponent, ? extends HostRequestComponent> requestComponentsHolder) {
        super(path, requestMethod, requestComponentsHolder);
    }

    public abstract Class<RESPONSE> responseClass();

    @Override
    public JsonRequest createVolleyRequest(int method, String url, Response.Listener<JSONObject> listener,
                                              Response.ErrorListener errorListener) {
        return new JsonRequest(method, url, listener, errorListener);
    }

    @Override
    public RESPONSE parseResponse(JSONObject response) throws Exception {
        // A value of the wrong type still makes readValue throw, and that exception passes to the
        // caller of parseResponse.
        return MAPPER.readValue(response.toString(), responseClass());
    }
}
