package assistedlogin

import io.reactivex.Single

/** Reads and writes the app's credentials in Smart Lock for Passwords. */
interface SmartLockRepository {
    fun requestCredential(): Single<SmartLockCredentialStatus>
    fun saveCredential(credential: SmartLockCredential): Single<SmartLockSaveResult>
    /** Saves a credential that was used to log in, without asking the user. */
    fun rememberCredential(credential: SmartLockCredential)
    /** Stops Smart Lock from signing the user in automatically with the saved credential. */
    fun clear()
}
