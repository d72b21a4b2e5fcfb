package app.network.response

import app.alerts.items.ListingApiModel
import com.stepstone.base.network.generic.GenericResponse

/** The user's e-mail alerts (GET jobagents); the payload may be null. */
class EmailAlertListResponse : GenericResponse<List<ListingApiModel>?>()
