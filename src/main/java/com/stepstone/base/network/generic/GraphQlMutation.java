package com.stepstone.base.network.generic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Answer of a GraphQL mutation: data holds the mutated entity (its id) under "result".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GraphQlMutation<T> {

    @JsonProperty("data")
    private Data<T> data;

    public Data<T> getData() {
        return data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data<T> {
        @JsonProperty("result")
        private T error;

        public T getError() {
            return error;
        }
    }
}
