package app.settings.alerts

import mvp.BasePresenter

interface DigestSettingsPresenter : BasePresenter<DigestSettingsView> {
    /**
     * Adds an explicit refresh to the base presenter contract.
     */
    fun refresh()
}
