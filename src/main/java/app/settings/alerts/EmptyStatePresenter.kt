package app.settings.alerts

import mvp.BasePresenter

/**
 * Adds nothing beyond BasePresenter bound to EmptyStateView.
 */
interface EmptyStatePresenter : BasePresenter<EmptyStateView>
