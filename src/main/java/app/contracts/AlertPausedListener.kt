package app.contracts

import io.reactivex.Observable

/** Emits each time a job alert is paused, until [unregister]. */
interface AlertPausedListener {

    class AlertPausedEvent

    fun onAlertPaused(): Observable<AlertPausedEvent>

    fun unregister()
}
