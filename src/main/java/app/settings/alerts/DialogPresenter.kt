package app.settings.alerts

import mvp.BasePresenter

interface DialogPresenter : BasePresenter<FavoritesSettingsView> {
    fun onResume()
}
