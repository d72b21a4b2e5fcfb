package com.stepstone.base.network.error

import io.reactivex.Single
import io.reactivex.SingleSource
import toothpick.InjectConstructor

/**
 * Used in onErrorResumeNext of a Single: an authentication error is handed on as an
 * [AuthenticationFailure] that names [source], the call that failed; other errors pass unchanged.
 */
@InjectConstructor
class AuthenticationFailureSourceAppenderSingle<T> {

    fun append(throwable: Throwable, source: String): SingleSource<T> =
        Single.error(throwable.withAuthenticationSource(source))
}
