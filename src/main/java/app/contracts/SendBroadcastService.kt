package app.contracts

/** Tells the rest of the app, by local broadcast, that the user or the alerts changed. */
interface SendBroadcastService {

    fun sendUserLoggedIn()

    fun sendUserLoggedOut()

    fun sendAlertsUpdated()

    fun sendAlertsUpdated(category: String)

    fun sendLanguageChanged()
}
