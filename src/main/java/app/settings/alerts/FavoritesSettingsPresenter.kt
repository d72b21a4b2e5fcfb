package app.settings.alerts

import mvp.BasePresenter

interface FavoritesSettingsPresenter : BasePresenter<WeeklyDigestView>
