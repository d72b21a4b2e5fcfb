package app.alerts.repository

import app.alerts.items.PushAlert
import io.reactivex.Single

/** The push alerts of the current country. */
interface PushAlertListRepository {

    fun pushAlerts(): Single<List<PushAlert>>
}
