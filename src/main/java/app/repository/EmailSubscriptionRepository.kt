package app.repository

import io.reactivex.Completable as b_2

interface EmailSubscriptionRepository {

    /**
     * Takes only the email address, with no other user data.
     */
    fun subscribeEmail(email: String): b_2
}
