package body

import com.fasterxml.jackson.annotation.JsonProperty
import com.stepstone.base.api.ScreeningAnswer
import com.stepstone.base.api.UserAttachmentApi as Attachment
import com.stepstone.base.network.generic.JsonRequestBody

/**
 * An application to a listing: the cover letter, the profile files sent with it (by id) and the
 * answers to its screening questions; each may be null.
 */
class ApplyToListingBody(
    @get:JsonProperty("coverLetter") val coverLetter: String?,
    attachments: List<Attachment>?,
    @get:JsonProperty("screeningAnswers") val screeningAnswers: List<ScreeningAnswer>?
) : JsonRequestBody() {

    @get:JsonProperty("attachmentIds")
    val attachmentIds: List<String?>? = attachments?.map { it.id }
}
