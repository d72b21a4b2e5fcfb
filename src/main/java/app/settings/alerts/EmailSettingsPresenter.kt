package app.settings.alerts

import mvp.BasePresenter

/**
 * Adds nothing beyond BasePresenter bound to EmailSettingsView.
 */
interface EmailSettingsPresenter : BasePresenter<EmailSettingsView>
