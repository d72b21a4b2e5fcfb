/*
 * Presenter bound to EmailSettingsView that declares no members beyond BasePresenter2's.
 */
package app.settings.alerts

import mvp.BasePresenter2 as BasePresenter

interface EmailSettingsPresenter : BasePresenter<EmailSettingsView>
