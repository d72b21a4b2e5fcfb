/*
 * GenericResponse subtype whose payload type is Any?, so it accepts any data or none.
 */
package app.network.response

import com.stepstone.base.network.generic.GenericResponse

class EmptyResponse : GenericResponse<Any?>()
