/*
 * Returns WebView by looking up AdapterComponent in DependencyLocator on each call and calling
 * provideWebView.
 */
package com.stepstone.installed.di

import locator.DependencyLocator
import webview.WebView

internal object WebViewProvider : () -> WebView {
    override fun invoke(): WebView {
        return DependencyLocator.get(HiltAdapterModule.AdapterComponent::class.java)
            .provideWebView()
    }
}
