package response

import com.stepstone.base.api.UserProfileApi
import com.stepstone.base.network.generic.GenericResponse

/**
 * The signed-in user's profile (GET users/profile).
 */
class UserProfileResponse : GenericResponse<UserProfileApi>()
