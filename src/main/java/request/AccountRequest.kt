/*
 * Defines the GET attachments request and the Jackson types its answer is parsed into.
 */
package request

import com.fasterxml.jackson.annotation.JsonProperty
import com.stepstone.base.api.UserAttachmentApi
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.PagedResponse
import com.stepstone.base.network.generic.SCSimpleJsonRequest
import components.AnyRequestComponents

/** The user's uploaded files (GET attachments). */
class AccountRequest(requestComponentsHolder: AnyRequestComponents) :
    SCSimpleJsonRequest<AccountRequest.AttachmentsResponse>(
        "attachments", RequestMethod.GET, requestComponentsHolder, AttachmentsResponse::class.java
    ) {

    /**
     * The default gives an empty list when the class is built without arguments.
     */
    class Attachments(@JsonProperty("attachments") val attachments: List<UserAttachmentApi> = emptyList())

    /**
     * Gives the paged wrapper a concrete type argument, so that Jackson can be handed a plain
     * class.
     */
    class AttachmentsResponse : PagedResponse<Attachments>()
}
