package com.stepstone.base.network.generic;

import java.nio.charset.StandardCharsets;

/**
 * Body of a request: the text sent to the server, or raw bytes for a file.
 */
public interface RequestBody {
    String content();

    default byte[] bytes() {
        return content().getBytes(StandardCharsets.UTF_8);
    }
}
