package app.network.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.stepstone.base.api.UserAttachmentApi

/**
 * Answer of an upload: the stored file, under data.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class UserAttachmentResponse {
    @JsonProperty("data")
    var api: UserAttachmentApi? = null
        private set
}
