/*
 * Presenter bound to FavoritesSettingsView, adding an onResume hook to BasePresenter2.
 */
package app.settings.alerts

import mvp.BasePresenter2 as BasePresenter

interface DialogPresenter : BasePresenter<FavoritesSettingsView> {
    fun onResume()
}
