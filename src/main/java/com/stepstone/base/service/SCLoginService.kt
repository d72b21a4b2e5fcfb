package com.stepstone.base.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import app.contracts.AuthEvent
import app.repository.AuthRepository
import com.stepstone.base.util.SCSessionUtil
import injection.ScopedInjector
import io.reactivex.Observable

/**
 * Local service that keeps the signed-in session's tokens fresh: a bound client asks its binder to
 * refresh them with the stored refresh token.
 */
class SCLoginService : Service() {

    private val authRepository: AuthRepository by lazy { ScopedInjector.getInstance(AuthRepository::class.java) }
    private val sessionUtil: SCSessionUtil by lazy { ScopedInjector.getInstance(SCSessionUtil::class.java) }

    private val binder = LoginBinder()

    override fun onBind(intent: Intent?): IBinder = binder

    inner class LoginBinder : Binder() {

        /**
         * Sends the stored refresh token once subscribed. New tokens are stored and
         * RefreshTokenSuccessEvent follows; a failed refresh is emitted as Failure, not as an error.
         */
        fun refreshToken(): Observable<AuthEvent> =
            authRepository.refreshSession(sessionUtil.getRefreshToken())
                .doOnSuccess { tokens ->
                    sessionUtil.accessToken = tokens.accessToken
                    sessionUtil.setRefreshToken(tokens.refreshToken)
                }
                .map<AuthEvent> { AuthEvent.RefreshTokenSuccessEvent() }
                .onErrorReturn { AuthEvent.Failure(it) }
                .toObservable()
    }
}
