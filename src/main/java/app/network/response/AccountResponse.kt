/*
 * GenericResponse subtype whose payload is a nullable ActiveEmailAlertCreateResponseData, with no
 * added members.
 */
package app.network.response

import app.response.ActiveEmailAlertCreateResponseData
import com.stepstone.base.network.generic.GenericResponse

class AccountResponse : GenericResponse<ActiveEmailAlertCreateResponseData?>()
