package app.repository

import fp.b_2
import fp.v_2

/**
 * Reading and resetting the count are separate calls, so callers read again after clearing.
 */
interface UnreadCountProvider {
    fun getUnreadCount(): v_2<Int>
    fun clearUnreadCount(): b_2
}
