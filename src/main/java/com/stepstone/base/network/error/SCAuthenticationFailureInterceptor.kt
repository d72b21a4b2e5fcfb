package com.stepstone.base.network.error

import app.repository.ErrorReporter
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.functions.Consumer
import javax.inject.Singleton
import timber.log.Timber
import toothpick.InjectConstructor

/**
 * Sees the errors of server calls (as doOnError consumer, or composed into a Single or
 * Completable) and reports each [AuthenticationFailure] with the call it came from, and the journey
 * point when renewing the tokens failed. Errors pass on unchanged.
 */
@Singleton
@InjectConstructor
class SCAuthenticationFailureInterceptor(
    private val errorReporter: ErrorReporter
) : Consumer<Throwable>, CompletableTransformer, SingleTransformer<Any?, Nothing> {

    override fun accept(throwable: Throwable) {
        if (throwable !is AuthenticationFailure) return
        val source = (throwable.authenticationContext as? AuthenticationContext)?.source
        val journeyPoint = throwable.tokenRefreshContext?.journeyPoint
        Timber.w(throwable, "Authentication failure, source: %s, token refresh at: %s", source, journeyPoint)
        errorReporter.reportException(throwable)
    }

    override fun apply(upstream: Completable): CompletableSource = upstream.doOnError(this)

    /** The items pass through untouched; only the error is looked at. */
    @Suppress("UNCHECKED_CAST")
    override fun apply(upstream: Single<Any?>): SingleSource<Nothing> =
        upstream.doOnError(this) as SingleSource<Nothing>
}
