/*
 * GenericResponse subtype whose payload is a nullable ApplicationsResponse, with no added members.
 */
package app.network.response

import app.response.ApplicationsResponse
import com.stepstone.base.network.generic.GenericResponse

class EventResponse : GenericResponse<ApplicationsResponse?>()
