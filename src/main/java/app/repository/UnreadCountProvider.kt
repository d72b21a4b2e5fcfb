package app.repository

import io.reactivex.Completable as b_2
import io.reactivex.Single as v_2

/**
 * Reading and resetting the count are separate calls, so callers read again after clearing.
 */
interface UnreadCountProvider {
    fun getUnreadCount(): v_2<Int>
    fun clearUnreadCount(): b_2
}
