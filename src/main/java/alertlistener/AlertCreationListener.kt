package alertlistener

import app.alerts.model.EmailAlertModel

/** Told when a job alert was created, or that creating it failed. */
interface AlertCreationListener {

    fun onCreated(alert: EmailAlertModel)

    fun onNotCreated()
}
