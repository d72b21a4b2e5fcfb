/*
 * PagedResponse subtype whose page payload is a nullable ProfileResponse, with no added members.
 */
package app.network.response

import app.response.ProfileResponse
import com.stepstone.base.network.generic.PagedResponse

class PagedUsersResponse : PagedResponse<ProfileResponse?>()
