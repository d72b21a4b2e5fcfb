/*
 * Wraps the Play services Credentials client in RxJava Singles: requestCredential turns the
 * client's callbacks into a SmartLockCredentialStatus and saveCredential into a
 * SmartLockSaveResult, while rememberCredential and clear only log failures. The one client is
 * built lazily from the application and is shared by all calls of this singleton. Credentials
 * convert both ways through the two private mappers at the end.
 */
package com.stepstone.base.core.assistedlogin.data.repository

import android.app.Application
import assistedlogin.SmartLockCredential
import assistedlogin.SmartLockCredentialStatus
import assistedlogin.SmartLockRepository
import assistedlogin.SmartLockSaveResult
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class SCSmartLockRepositoryImpl @Inject constructor(
    private val application: Application
) : SmartLockRepository {

    /**
     * Built on first use, so creating the repository does not touch Play services.
     */
    private val credentialsClient by lazy { Credentials.getClient(application) }

    override fun requestCredential(): Single<SmartLockCredentialStatus> = Single.create { emitter ->
        val request = CredentialRequest.Builder().setPasswordLoginSupported(true).build()
        // Every outcome, failures included, is emitted through onSuccess, so subscribers get
        // errors as a status value rather than as an error signal.
        credentialsClient.request(request)
            .addOnSuccessListener { response ->
                val credential = response.credential
                emitter.onSuccess(
                    if (credential == null) SmartLockCredentialStatus.NoCredentials
                    else SmartLockCredentialStatus.AutomaticLoginPossible(credential.toSmartLockCredential())
                )
            }
            .addOnFailureListener { exception ->
                emitter.onSuccess(
                    when {
                        // With RESOLUTION_REQUIRED the user has to choose in the dialog carried by
                        // the exception, so the exception is handed on for the caller to resolve.
                        exception is ResolvableApiException && exception.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED ->
                            SmartLockCredentialStatus.ManualLoginPossible(exception)
                        // SIGN_IN_REQUIRED is reported the same as finding no saved credential.
                        exception is ResolvableApiException && exception.statusCode == CommonStatusCodes.SIGN_IN_REQUIRED ->
                            SmartLockCredentialStatus.NoCredentials
                        else -> SmartLockCredentialStatus.Error(exception)
                    }
                )
            }
    }

    /**
     * Unlike requestCredential, a failure that cannot be resolved reaches the subscriber as an
     * error.
     */
    override fun saveCredential(credential: SmartLockCredential): Single<SmartLockSaveResult> = Single.create { emitter ->
        credentialsClient.save(credential.toCredential())
            .addOnSuccessListener { emitter.onSuccess(SmartLockSaveResult.Saved) }
            .addOnFailureListener { exception ->
                if (exception is ResolvableApiException) {
                    // A resolvable failure is returned as a result, so the caller can show the
                    // dialog it carries.
                    emitter.onSuccess(SmartLockSaveResult.Resolution(exception))
                } else {
                    emitter.onError(exception)
                }
            }
    }

    /**
     * Performs the same save as saveCredential but reports nothing; every failure, resolvable ones
     * included, is only logged.
     */
    override fun rememberCredential(credential: SmartLockCredential) {
        credentialsClient.save(credential.toCredential())
            .addOnFailureListener { Timber.w(it, "SmartLock credential not saved") }
    }

    override fun clear() {
        // Stops the stored credential from being used for automatic sign-in; failures are only
        // logged.
        credentialsClient.disableAutoSignIn()
            .addOnFailureListener { Timber.w(it, "SmartLock auto sign-in not disabled") }
    }

    private fun Credential.toSmartLockCredential() = SmartLockCredential(id, password, accountType)

    /**
     * The account type is set only when present; a null leaves the builder's default.
     */
    private fun SmartLockCredential.toCredential(): Credential =
        Credential.Builder(id).setPassword(password).apply { accountType?.let { setAccountType(it) } }.build()
}
