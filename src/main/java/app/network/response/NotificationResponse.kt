/*
 * GenericResponse subtype whose payload is a nullable QuestionsRequest, with no added members.
 */
package app.network.response

import app.response.QuestionsRequest
import com.stepstone.base.network.generic.GenericResponse

class NotificationResponse: GenericResponse<QuestionsRequest?>()
