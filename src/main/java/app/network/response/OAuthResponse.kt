package app.network.response

import com.stepstone.base.api.OAuthApi
import com.stepstone.base.network.generic.GenericResponse

/**
 * Payload type is OAuthApi: the issued tokens.
 */
class OAuthResponse : GenericResponse<OAuthApi>()
