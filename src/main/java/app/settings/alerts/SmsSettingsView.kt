/*
 * View contract whose only member of its own sets the SMS toggle.
 */
package app.settings.alerts

import mvp.BaseView

interface SmsSettingsView : BaseView {

    fun setSmsEnabled(value: Boolean)
}
