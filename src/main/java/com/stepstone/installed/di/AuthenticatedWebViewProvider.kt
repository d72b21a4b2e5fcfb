/*
 * Yields AuthenticatedWebView each time it is invoked by fetching AdapterComponent from
 * DependencyLocator and calling provideAuthenticatedWebView on it.
 */
package com.stepstone.installed.di

import com.stepstone.basewebview.authenticatedwebview.AuthenticatedWebView
import locator.DependencyLocator

internal object AuthenticatedWebViewProvider : () -> AuthenticatedWebView {
    override fun invoke(): AuthenticatedWebView {
        return DependencyLocator.get(HiltAdapterModule.AdapterComponent::class.java)
            .provideAuthenticatedWebView()
    }
}
