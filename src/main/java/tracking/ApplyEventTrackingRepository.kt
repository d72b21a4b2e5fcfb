package tracking

import android.net.Uri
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

    /** The send button of the native form was tapped for an ATSI listing. */
    fun trackAtsiApplyClicked(listing: Listing)

    /** The send button of the native form was tapped. */
    fun trackApplyClicked()

    fun trackScreeningQuestionsOpened()

    /** The files chosen for an application are larger than allowed together. */
    fun trackTotalFilesSizeExceeded()

    fun trackFileSelected(uri: Uri?)

    fun trackPersonalInfoClicked()

    fun trackProfileDetailsClicked()

    fun trackCoverLetterClicked()

    fun trackChangeCvClicked()

    fun trackAddCvClicked()

    fun trackOtherDocumentsClicked()

    fun trackSendingApplicationFailed()

    /** The server refused the application: the user had applied to the job before. */
    fun trackAlreadyApplied()

    /** The embedded form of an ATSI listing reported the application sent. */
    fun trackAtsiApply(listing: Listing, jobApplicationId: String?)

    /** The embedded form reported the application sent. */
    fun trackApply(listingPerformance: Double?, location: String?, listingLabels: List<String>, section: String?)

    /** The user left the embedded form's page. */
    fun trackPageLeave()
}
