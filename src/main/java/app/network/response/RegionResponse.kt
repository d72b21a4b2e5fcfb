/*
 * GenericResponse subtype whose payload is a nullable SocialLoginResponse, with no added members.
 */
package app.network.response

import app.response.SocialLoginResponse
import com.stepstone.base.network.generic.GenericResponse

class RegionResponse: GenericResponse<SocialLoginResponse?>()
