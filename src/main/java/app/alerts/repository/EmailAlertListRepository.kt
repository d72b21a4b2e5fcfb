package app.alerts.repository

import app.alerts.items.ListingApiModel
import io.reactivex.Single

/** The user's e-mail alerts, as the server lists them. */
interface EmailAlertListRepository {

    fun emailAlerts(): Single<List<ListingApiModel>>
}
