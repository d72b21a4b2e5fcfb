package app.contracts

/** How the app is being started, for ApplicationInitializerService. */
data class InitializationParams(val isFromDeepLink: Boolean = false)
