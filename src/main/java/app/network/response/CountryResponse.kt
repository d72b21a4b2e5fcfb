/*
 * GenericResponse subtype whose payload is a nullable Country, with no added members.
 */
package app.network.response

import com.stepstone.base.api.Country
import com.stepstone.base.network.generic.GenericResponse

class CountryResponse: GenericResponse<Country?>()
