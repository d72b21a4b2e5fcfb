/*
 * GenericResponse subtype whose payload is a nullable QuestionItem, with no added members.
 */
package app.network.response

import com.stepstone.base.api.QuestionItem
import com.stepstone.base.network.generic.GenericResponse

class CityResponse: GenericResponse<QuestionItem?>()
