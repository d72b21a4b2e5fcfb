/*
 * Jackson fills the four private fields through their JsonProperty names and skips unknown keys.
 * The getters only read these fields, so nothing in this class changes them after parsing. equals
 * and hashCode cover all four fields, and data and error are compared with their own equals.
 */
package com.stepstone.base.network.generic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * Envelope of the server's answers: a status code and description, the payload under data and,
 * on failure, the error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GenericResponse<T> {

    @JsonProperty("code")
    private String code;

    @JsonProperty("description")
    private String description;

    @JsonProperty("data")
    private T data;

    @JsonProperty("error")
    private Object error;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public T getData() {
        return data;
    }

    public Object getError() {
        return error;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof check cannot see T, so an envelope with another payload type but equal
        // fields still counts as equal.
        if (!(o instanceof GenericResponse)) return false;
        GenericResponse<?> that = (GenericResponse<?>) o;
        // Objects.equals treats two nulls as equal, so two envelopes that both lack the same
        // fields match.
        return Objects.equals(code, that.code) && Objects.equals(description, that.description)
                && Objects.equals(data, that.data) && Objects.equals(error, that.error);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, description, data, error);
    }
}
