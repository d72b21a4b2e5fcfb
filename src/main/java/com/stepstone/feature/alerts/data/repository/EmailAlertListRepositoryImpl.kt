/*
 * Fetches the e-mail alerts through the network request manager, using a request built by the
 * request factory.
 */
package com.stepstone.feature.alerts.data.repository

import app.alerts.items.ListingApiModel
import app.alerts.repository.EmailAlertListRepository
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import io.reactivex.Single
import toothpick.InjectConstructor

/** The signed-in user's e-mail alerts, fetched from the server on each subscription. */
@InjectConstructor
class EmailAlertListRepositoryImpl(
    private val requestManager: SCNetworkRequestManager,
    private val requestFactory: SCRequestFactory
) : EmailAlertListRepository {

    /**
     * fromCallable waits until subscription to send the request, so each subscriber triggers its
     * own call. An exception from execute becomes the Single's error.
     */
    override fun emailAlerts(): Single<List<ListingApiModel>> = Single.fromCallable {
        // A response with no data yields an empty list instead of null.
        requestManager.execute(requestFactory.createNotificationRequest()).data.orEmpty()
    }
}
