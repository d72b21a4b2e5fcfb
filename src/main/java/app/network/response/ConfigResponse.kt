/*
 * GenericResponse subtype whose payload is a nullable StatusResponse, with no added members.
 */
package app.network.response

import app.response.StatusResponse
import com.stepstone.base.network.generic.GenericResponse

class ConfigResponse : GenericResponse<StatusResponse?>()
