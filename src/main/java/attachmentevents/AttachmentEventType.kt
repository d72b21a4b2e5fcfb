/*
 * Each constant reports its Adobe event name through eventName(), which returns the string given
 * to its constructor.
 */
package attachmentevents

import pe.AdobeEventName

/**
 * Adobe events of profile attachments.
 */
enum class AttachmentEventType(private val eventName: String) : AdobeEventName {
    ATTACHMENT_CV_ADDED("CvAdded"),
    ATTACHMENT_OTHER_ADDITIONAL_ADDED("OtherAdditionalAdded");

    override fun eventName() = eventName
}
