package com.stepstone.base.network.generic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Answer of a GraphQL query: what the query read, under "data", and the errors it met.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PagedResponse<T> {

    @JsonProperty("data")
    private T body;

    @JsonProperty("errors")
    private List<Object> errors;

    public T getBody() {
        return body;
    }

    public List<Object> getErrors() {
        return errors;
    }
}
