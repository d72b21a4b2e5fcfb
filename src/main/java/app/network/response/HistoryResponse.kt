/*
 * PagedResponse subtype whose page payload is a nullable LanguagesResponse, with no added members.
 */
package app.network.response

import app.response.LanguagesResponse
import com.stepstone.base.network.generic.PagedResponse

class HistoryResponse : PagedResponse<LanguagesResponse?>()
