/*
 * Serializable application status record whose helpers interpret its date and state strings.
 */
package app.models

import java.io.Serializable

data class ApplyStatusModel(
        val listingServerId: String?,
        val dateApplied: String?,
        var state: String?,
        val id: Int? = null
) : Serializable {

    fun isDateApplied(): Boolean {
        // Null, empty or "0" gives false, and a non-numeric string makes toLong throw
        // NumberFormatException.
        return dateApplied != null && dateApplied.isNotEmpty() && dateApplied.toLong() != 0L
    }

    fun isFinished(): Boolean {
        return state == "FINISHED"
    }

    fun isPending(): Boolean {
        // Both plain pending and waiting-for-CV count as pending.
        return state == "PENDING" || state == "PENDING_WAITING_FOR_CV"
    }
}
