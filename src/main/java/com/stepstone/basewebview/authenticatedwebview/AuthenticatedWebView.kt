package com.stepstone.basewebview.authenticatedwebview

import webview.WebView

/**
 * The web view component of the shared (harmonised) app modules that shows pages with the user's
 * session, as their Hilt graph hands it out (HiltAdapterModule.AdapterComponent.provideAuthenticatedWebView);
 * the app only passes it on.
 */
interface AuthenticatedWebView : WebView
