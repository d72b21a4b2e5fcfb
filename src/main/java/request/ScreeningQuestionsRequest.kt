package request

import com.fasterxml.jackson.annotation.JsonProperty
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.PagedResponse
import com.stepstone.base.network.generic.SCSimpleJsonRequest
import components.AnyRequestComponents

/** The questions that the employer asks with an application to a listing (GET listings/{id}/screening-questions). */
class ScreeningQuestionsRequest(listingId: String, requestComponentsHolder: AnyRequestComponents) :
    SCSimpleJsonRequest<ScreeningQuestionsRequest.QuestionsResponse>(
        "listings/$listingId/screening-questions", RequestMethod.GET, requestComponentsHolder, QuestionsResponse::class.java
    ) {

    /** [type]: TEXT (answered in words) or YES_NO. */
    class Question(
        @JsonProperty("id") val id: String = "",
        @JsonProperty("text") val text: String = "",
        @JsonProperty("type") val type: String = "TEXT"
    )

    class Questions(@JsonProperty("questions") val questions: List<Question> = emptyList())

    class QuestionsResponse : PagedResponse<Questions>()
}
