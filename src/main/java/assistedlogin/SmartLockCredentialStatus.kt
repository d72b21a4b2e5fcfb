package assistedlogin

import com.google.android.gms.common.api.ResolvableApiException

/** What Smart Lock holds for this app when asked for a saved credential. */
sealed class SmartLockCredentialStatus {
    /** Exactly one saved credential: it can be used without asking the user. */
    class AutomaticLoginPossible(val credential: SmartLockCredential) : SmartLockCredentialStatus()
    /** Several credentials (or a confirmation): the user picks one through the resolution. */
    class ManualLoginPossible(val apiException: ResolvableApiException) : SmartLockCredentialStatus()
    object NoCredentials : SmartLockCredentialStatus()
    class Error(val throwable: Throwable) : SmartLockCredentialStatus()
}
