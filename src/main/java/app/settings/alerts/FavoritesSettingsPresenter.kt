/*
 * Presenter bound to WeeklyDigestView that declares no members of its own.
 */
package app.settings.alerts

import mvp.BasePresenter2 as BasePresenter

interface FavoritesSettingsPresenter : BasePresenter<WeeklyDigestView>
