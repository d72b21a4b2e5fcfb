/*
 * View contract with one setter of its own, for the favorites toggle.
 */
package app.settings.alerts

import mvp.BaseView

interface FavoritesSettingsView : BaseView {
    fun setFavoritesEnabled(value: Boolean)
}
