/*
 * View contract for the push toggle plus success and error feedback after saving.
 */
package app.settings.alerts

import mvp.BaseView

interface PushSettingsView : BaseView {
    fun showSaveSuccess()
    fun setPushEnabled(value: Boolean)
    fun showError()
}
