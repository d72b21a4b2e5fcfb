package assistedlogin

/**
 * Analytics of assisted login: the Smart Lock credential state and native (in-app) registrations.
 */
interface AssistedLoginEventTrackingRepository {

    fun trackSmartLockState(smartLockState: String)

    fun trackNativeRegistration(cidTrackingCode: String)
}
