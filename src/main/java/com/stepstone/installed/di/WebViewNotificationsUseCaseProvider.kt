/*
 * Supplies WebViewNotificationsUseCase whenever invoked: it resolves AdapterComponent through
 * DependencyLocator and returns provideWebViewNotificationsUseCase, so the Hilt binding decides
 * sharing.
 */
package com.stepstone.installed.di

import com.stepstone.basewebview.usecase.WebViewNotificationsUseCase
import locator.DependencyLocator

internal object WebViewNotificationsUseCaseProvider :
    () -> WebViewNotificationsUseCase {
    override fun invoke(): WebViewNotificationsUseCase {
        return DependencyLocator.get(HiltAdapterModule.AdapterComponent::class.java)
            .provideWebViewNotificationsUseCase()
    }
}
