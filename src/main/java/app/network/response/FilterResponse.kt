/*
 * GenericResponse subtype whose payload is a nullable ItemsRequest, with no added members.
 */
package app.network.response

import app.response.ItemsRequest
import com.stepstone.base.network.generic.GenericResponse

class FilterResponse: GenericResponse<ItemsRequest?>()
