/*
 * GenericResponse subtype whose payload is a nullable ConfirmedPendingApplications, with no added
 * members.
 */
package app.network.response

import app.response.ConfirmedPendingApplications
import com.stepstone.base.network.generic.GenericResponse

class BannerResponse : GenericResponse<ConfirmedPendingApplications?>()
