package com.stepstone.base.network.generic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

/**
 * Answer of a GraphQL call whose result is not read beyond success: the raw data and errors.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GraphQlResponse {

    @JsonProperty("data")
    private Map<String, Object> data;

    @JsonProperty("errors")
    private List<Object> errors;

    public Map<String, Object> getData() {
        return data;
    }

    public List<Object> getErrors() {
        return errors;
    }
}
