/*
 * Builds an authenticated POST that applies to one listing, with the listing id in the path and
 * the cover letter, attachments and screening answers in the body. The reply is parsed as
 * ProfileResponse.
 */
package request

import body.ApplyToListingBody
import com.stepstone.base.api.UserAttachmentApi as Attachment
import com.stepstone.base.api.ScreeningAnswer
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder
import app.network.response.ProfileResponse

/**
 * listingServerId is formatted into the path as it is, so "123" gives "listings/123/apply". It is
 * not stored, unlike the three body fields.
 */
class ApplyToListingRequest(
        requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>,
        listingServerId: String,
        private val coverLetterContent: String?,
        private val attachments: List<Attachment>?,
        private val screeningAnswers: List<ScreeningAnswer>?
) : SCResponseJsonRequest<ProfileResponse>(String.format("listings/%s/apply", listingServerId), RequestMethod.POST, requestComponentsHolder) {

    override fun addQueryParameters(uriBuilder: UriBuilder) {}
    override fun responseClass(): Class<ProfileResponse> = ProfileResponse::class.java

    override fun requiresAuth(): Boolean = true

    /**
     * All three values may be null and go to the body unchanged.
     */
    override fun createBody(): ApplyToListingBody = ApplyToListingBody(coverLetterContent, attachments, screeningAnswers)
}
