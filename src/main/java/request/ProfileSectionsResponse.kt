package request

import app.response.ProfileResponse
import com.stepstone.base.network.generic.GenericResponse

/** The user's profile as a GraphQL profile query reads it, under data. */
class ProfileSectionsResponse : GenericResponse<ProfileResponse?>()
