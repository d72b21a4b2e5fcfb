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

    class Question(@JsonProperty("id") val id: String = "", @JsonProperty("text") val text: String = "")

    class Questions(@JsonProperty("questions") val questions: List<Question> = emptyList())

    class QuestionsResponse : PagedResponse<Questions>()
}
