/*
 * GenericResponse subtype whose payload is a nullable ItemsResponse, with no added members.
 */
package app.network.response

import app.response.ItemsResponse
import com.stepstone.base.network.generic.GenericResponse

class SettingsResponse: GenericResponse<ItemsResponse?>()
