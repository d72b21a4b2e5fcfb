package com.stepstone.base.network.generic;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * A body sent as the JSON of its own annotated fields.
 */
public abstract class JsonRequestBody implements RequestBody {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    @Override
    public String content() {
        try {
            return MAPPER.writeValueAsString(this);
        } catch (JsonProcessingException e) {
            throw new IllegalStateException("Cannot serialize " + getClass().getSimpleName(), e);
        }
    }

    /** A body of the JSON of the given object (a map of names and values, or an annotated model). */
    public static RequestBody of(Object values) {
        return () -> {
            try {
                return MAPPER.writeValueAsString(values);
            } catch (JsonProcessingException e) {
                throw new IllegalStateException(e);
            }
        };
    }

    /** Escapes a value for use inside a JSON string literal of a GraphQL query template. */
    protected static String escape(String value) {
        if (value == null) return "";
        String json;
        try {
            json = MAPPER.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
        // drop the surrounding quotes, and escape again for the query nested in the JSON body
        return json.substring(1, json.length() - 1).replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
