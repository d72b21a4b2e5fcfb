/*
 * Presenter bound to AlertSettingsView that adds a start call to BasePresenter2.
 */
package app.settings.alerts

import mvp.BasePresenter2 as BasePresenter

interface AlertSettingsPresenter : BasePresenter<AlertSettingsView> {
    fun start()
}
