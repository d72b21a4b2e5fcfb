package thirdparty

/**
 * The third-party SDK service of the shared (harmonised) app modules, as their Hilt graph hands it
 * out (HiltAdapterModule.AdapterComponent.provideThirdPartyService); the app only passes it on.
 */
interface ThirdPartyService
