package app.settings.alerts

import mvp.BasePresenter

/**
 * Adds nothing beyond BasePresenter bound to TitleEditView.
 */
interface TitleEditPresenter : BasePresenter<TitleEditView>
