package attachmentstracking

/**
 * Reports an attachment added to the profile: a CV, or any other document.
 */
interface AttachmentsTrackingRepository {
    fun trackCvAdded()
    fun trackOtherAdditionalAdded()
}
