package tracking

import app.models.Listing

/** Analytics events of the apply flow. */
interface ApplyEventTrackingRepository {

    /** The user removed the apply status of [listing] (an internal, native, or finished external apply). */
    fun trackApplyStatusRemoved(listing: Listing)

    /** The user removed the status of an external apply that was still pending. */
    fun trackExternalApplyStatusRemoved()

    /** Uploading the application's files began. */
    fun trackApplySendStarted()

    /** Uploading the application's files failed. */
    fun trackApplySyncFailed()

    /** Uploading the application's files ended. */
    fun trackApplySyncCompleted()
}
