package body

import com.fasterxml.jackson.annotation.JsonProperty
import com.stepstone.base.network.generic.JsonRequestBody

/**
 * Registers this installation's push token for the app.
 */
class InstallationBody(
    @get:JsonProperty("installationId") val installationId: String,
    @get:JsonProperty("appName") val appName: String,
    @get:JsonProperty("token") val token: String,
    @get:JsonProperty("platform") val platform: String
) : JsonRequestBody()
