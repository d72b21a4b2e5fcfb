package assistedlogin

import com.google.android.gms.common.api.ResolvableApiException

/** Outcome of saving a credential to Smart Lock: saved, or the user must confirm it first. */
sealed class SmartLockSaveResult {
    object Saved : SmartLockSaveResult()
    class Resolution(val apiException: ResolvableApiException) : SmartLockSaveResult()
}
