/*
 * View contract with save and delete click hooks and a notifications toggle setter.
 */
package app.settings.alerts

import mvp.BaseView

interface AlertSettingsView : BaseView {

    fun onSaveClicked()
    fun onDeleteClicked()
    fun setNotificationsEnabled(value: Boolean)
}
