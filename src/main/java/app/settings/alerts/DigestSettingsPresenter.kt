/*
 * Presenter bound to DigestSettingsView, adding a refresh call to BasePresenter2.
 */
package app.settings.alerts

import mvp.BasePresenter2 as BasePresenter

interface DigestSettingsPresenter : BasePresenter<DigestSettingsView> {
    fun refresh()
}
