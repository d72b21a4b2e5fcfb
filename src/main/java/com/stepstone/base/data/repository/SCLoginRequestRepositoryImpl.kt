/*
 * Subscribes an email address by building an email request and executing it when the Completable
 * is subscribed. The response is discarded, so only a thrown error fails the Completable.
 */
package com.stepstone.base.data.repository

import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Singleton
import app.repository.EmailSubscriptionRepository

@Singleton
class SCLoginRequestRepositoryImpl @Inject constructor(
    private val requestFactory: SCRequestFactory,
    private val requestManager: SCNetworkRequestManager
) : EmailSubscriptionRepository {

    override fun subscribeEmail(email: String): Completable {
        return Completable.fromAction {
            requestManager.executeRequest(requestFactory.createEmailRequest(email))
        }
    }
}
