package webview

/**
 * The web view screen component of the shared (harmonised) app modules, as their Hilt graph hands
 * it out (HiltAdapterModule.AdapterComponent.provideWebView); the app only passes it on.
 */
interface WebView
