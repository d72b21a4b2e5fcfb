/*
 * Presenter bound to PushSettingsView that adds no members to BasePresenter2.
 */
package app.settings.alerts

import mvp.BasePresenter2 as BasePresenter

interface PushSettingsPresenter : BasePresenter<PushSettingsView>
