/*
 * GenericResponse subtype whose payload is a nullable list of nullable strings.
 */
package app.network.response

import com.stepstone.base.network.generic.GenericResponse

class StringListResponse : GenericResponse<List<String?>?>()
