/*
 * GenericResponse subtype whose payload is a nullable QuestionSetRequest, with no added members.
 */
package app.network.response

import app.response.QuestionSetRequest
import com.stepstone.base.network.generic.GenericResponse

class SearchResponse : GenericResponse<QuestionSetRequest?>()
