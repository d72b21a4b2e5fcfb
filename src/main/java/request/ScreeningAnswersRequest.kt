/*
 * Sends a screening questionnaire's answers in one POST, grouped by kind: answers that pick an id,
 * answers in text and yes/no answers. The three lists are held unchanged until the base request
 * asks for the body, and any of them may be null.
 */
package request

import com.stepstone.base.network.request.answers.AnswerWithBoolean
import com.stepstone.base.network.request.answers.AnswerWithId
import com.stepstone.base.network.request.answers.AnswerWithText
import app.network.response.EmptyResponse
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.JsonRequestBody
import com.stepstone.base.network.generic.RequestBody
import com.stepstone.base.network.generic.SCSimpleJsonRequest
import components.AnyRequestComponents

/** Sends a screening questionnaire's answers (POST screening/answers). */
class ScreeningAnswersRequest(
    requestComponentsHolder: AnyRequestComponents,
    private val answersWithId: List<AnswerWithId>?,
    private val answersWithText: List<AnswerWithText>?,
    private val answersWithBoolean: List<AnswerWithBoolean>?
) : SCSimpleJsonRequest<EmptyResponse>("screening/answers", RequestMethod.POST, requestComponentsHolder, EmptyResponse::class.java) {

    /**
     * Each list goes under its own key even when it is null or empty, so the map always has all
     * three keys. A null list stays in the map as a null value; ProfileMutationRequest, by
     * contrast, filters out null arguments.
     */
    override fun createBody(): RequestBody = JsonRequestBody.of(
        mapOf("answersWithId" to answersWithId, "answersWithText" to answersWithText, "answersWithBoolean" to answersWithBoolean)
    )
}
