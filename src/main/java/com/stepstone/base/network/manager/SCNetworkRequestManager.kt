package com.stepstone.base.network.manager

import android.os.Handler
import android.os.Looper
import com.android.volley.ExecutorDelivery
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.NoCache
import com.android.volley.toolbox.RequestFuture
import com.stepstone.base.network.error.SCRequestResponseError
import com.stepstone.base.network.generic.GenericRequest
import com.stepstone.base.util.AuthHeaderProvider
import com.stepstone.base.util.ListingApiModel
import com.stepstone.base.util.RequestCallback
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import wrapper.TaggedRequest

/**
 * Sends the app's requests through one Volley queue. Answers are handed over on a worker thread,
 * so a blocking [execute] works from any background thread. A request that needs a signed-in user
 * carries the session's auth headers ([AuthHeaderProvider]: the bearer token, and the auth cookies
 * where the harmonised sign-in is on).
 */
@Singleton
class SCNetworkRequestManager @Inject constructor(
    private val authHeaderProvider: Provider<AuthHeaderProvider>
) {

    private val requestQueue = RequestQueue(
        NoCache(),
        BasicNetwork(HurlStack()),
        NETWORK_THREADS,
        ExecutorDelivery(Executors.newSingleThreadExecutor())
    ).apply { start() }

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Sends the request and waits for its answer. A failed call throws the VolleyError that Volley
     * reported (its networkResponse holds the server's status and body).
     */
    fun <T, V, R> execute(request: GenericRequest<T, V, R>): T where R : Request<V>, R : ListingApiModel {
        val future = RequestFuture.newFuture<V>()
        val volleyRequest = request.toVolleyRequest(future, future).withAuthHeaders(request)
        future.setRequest(volleyRequest)
        requestQueue.add(volleyRequest)
        val answer = try {
            future.get(request.timeout + DELIVERY_MARGIN_MS, TimeUnit.MILLISECONDS)
        } catch (e: ExecutionException) {
            throw (e.cause as? VolleyError) ?: e
        }
        return request.parseResponse(answer)
    }

    fun <T, V, R> executeRequest(request: GenericRequest<T, V, R>): T where R : Request<V>, R : ListingApiModel =
        execute(request)

    /**
     * Sends the request in the background under the tag (see [cancel]). On the main thread, the
     * callback gets the answer, or the failure as an [SCRequestResponseError].
     */
    fun <T, V, R> execute(request: GenericRequest<T, V, R>, callback: RequestCallback<T>, tag: String?)
            where R : Request<V>, R : ListingApiModel {
        val volleyRequest = request.toVolleyRequest({ answer ->
            val parsed = runCatching { request.parseResponse(answer) }
            mainHandler.post {
                parsed.fold({ callback.onSuccess(it) }, { callback.onError(SCRequestResponseError(ParseError(it))) })
            }
        }, { error ->
            mainHandler.post { callback.onError(SCRequestResponseError(error)) }
        }).withAuthHeaders(request)
        tag?.let { volleyRequest.tag = it }
        requestQueue.add(volleyRequest)
    }

    /**
     * Sends the request in the background. On the main thread, its listeners get the answer, or
     * the request listener the failure.
     */
    fun <T, V, R> send(request: TaggedRequest<T, V, R>) where R : Request<V>, R : ListingApiModel {
        val volleyRequest = request.toVolleyRequest({ answer ->
            val parsed = runCatching { request.parseResponse(answer) }
            mainHandler.post {
                parsed.fold({ request.responseListener?.onResponse(it) }, { request.requestListener.onRequestError() })
            }
        }, {
            mainHandler.post { request.requestListener.onRequestError() }
        }).withAuthHeaders(request)
        request.tag?.let { volleyRequest.tag = it }
        requestQueue.add(volleyRequest)
    }

    /** Drops the requests sent under the tag that have not been answered yet. */
    fun cancel(tag: String) = requestQueue.cancelAll(tag)

    private fun <R : ListingApiModel> R.withAuthHeaders(request: GenericRequest<*, *, *>): R = apply {
        if (request.requiresAuth()) {
            authHeaderProvider.get().headers.forEach { (name, value) -> addHeader(name, value) }
        }
    }

    private companion object {
        const val NETWORK_THREADS = 4
        const val DELIVERY_MARGIN_MS = 5_000L
    }
}
