/*
 * Turns one callback-based search request into an RxJava Single. When the connection checker
 * reports offline, it fails at once with a no-connection error. Otherwise the request is built and
 * run on subscription, and the callback completes the Single with the response or the error.
 */
package com.stepstone.feature.resultlist.data

import com.android.volley.NoConnectionError
import com.stepstone.base.core.common.os.SCConnectionChecker
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import com.stepstone.base.util.RequestCallback
import com.stepstone.base.network.error.UnknownRequestError
import io.reactivex.Single
import app.models.SearchParamsModel
import request.SearchResultsResponse as NetworkResponse
import com.stepstone.base.network.error.RequestError
import com.stepstone.base.network.error.SCRequestResponseError
import toothpick.InjectConstructor

@InjectConstructor
class SearchRequestIssuer(
    private val requestManager: SCNetworkRequestManager,
    private val requestFactory: SCRequestFactory,
    private val connectionChecker: SCConnectionChecker
) {

    fun requestSearch(searchParams: SearchParamsModel): Single<NetworkResponse> {
        // The check runs when requestSearch is called, not on subscription, so resubscribing to
        // the returned error Single, as retry does, gives the same error without checking again.
        if (!connectionChecker.isConnected()) {
            return Single.error(SCRequestResponseError(NoConnectionError()))
        }
        // Each subscription builds and runs a new request under TAG_SEARCH.
        return Single.create { emitter ->
            val request = requestFactory.createSearchRequestFromParams(searchParams)
            requestManager.execute(request, object : RequestCallback<NetworkResponse> {
                override fun onSuccess(response: NetworkResponse) {
                    emitter.onSuccess(response)
                }

                override fun onError(error: RequestError?) {
                    // A null error is replaced by UnknownRequestError, so the Single always ends
                    // with a throwable.
                    emitter.onError(error ?: UnknownRequestError())
                }
            }, TAG_SEARCH)
        }
    }

    private companion object {
        const val TAG_SEARCH = "search"
    }
}
