/*
 * GenericResponse subtype whose payload is SCAlertCreateResponseData, imported under an alias.
 */
package app.network.response

import app.response.SCAlertCreateResponseData as AlertCreateResponseData
import com.stepstone.base.network.generic.GenericResponse

class DetailsResponse: GenericResponse<AlertCreateResponseData?>()
