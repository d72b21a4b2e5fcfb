/*
 * Declares an Int unread count that is read once as a Single and reset with a Completable.
 */
package app.repository

import io.reactivex.Completable
import io.reactivex.Single

interface UnreadCountProvider {
    fun getUnreadCount(): Single<Int>
    fun clearUnreadCount(): Completable
}
