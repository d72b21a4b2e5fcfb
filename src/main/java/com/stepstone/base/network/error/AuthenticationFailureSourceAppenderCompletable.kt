package com.stepstone.base.network.error

import io.reactivex.Completable
import io.reactivex.CompletableSource
import toothpick.InjectConstructor

/**
 * Used in onErrorResumeNext of a Completable: an authentication error is handed on as an
 * [AuthenticationFailure] that names [source], the call that failed; other errors pass unchanged.
 */
@InjectConstructor
class AuthenticationFailureSourceAppenderCompletable {

    fun append(throwable: Throwable, source: String): CompletableSource =
        Completable.error(throwable.withAuthenticationSource(source))
}
