/*
 * View contract exposing a single setter for the email alerts toggle.
 */
package app.settings.alerts

import mvp.BaseView

interface EmailSettingsView : BaseView {

    fun setEmailAlertsEnabled(value: Boolean)

}
