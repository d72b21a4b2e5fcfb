/*
 * GenericResponse subtype whose payload is a nullable ApplicationRedirectResponse, with no added
 * members.
 */
package app.network.response

import app.response.ApplicationRedirectResponse
import com.stepstone.base.network.generic.GenericResponse

class ProfileResponse : GenericResponse<ApplicationRedirectResponse?>()
