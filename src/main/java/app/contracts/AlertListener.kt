package app.contracts

import io.reactivex.Observable

/** Emits each time the user creates a job alert, until [unregister]. */
interface AlertListener {

    class AlertCreatedEvent

    fun onAlertCreated(): Observable<AlertCreatedEvent>

    fun unregister()
}
