/*
 * Presenter bound to EmptyStateView that declares nothing of its own.
 */
package app.settings.alerts

import mvp.BasePresenter2 as BasePresenter

interface EmptyStatePresenter : BasePresenter<EmptyStateView>
