/*
 * Declares one email subscription call that signals only completion or failure.
 */
package app.repository

import io.reactivex.Completable

interface EmailSubscriptionRepository {

    fun subscribeEmail(email: String): Completable
}
