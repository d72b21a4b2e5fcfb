package app.network.response

import com.stepstone.base.api.AutoSuggestApi
import com.stepstone.base.network.generic.GenericResponse

/** The server's suggestions for typed text (GET autocomplete); the payload may be null. */
class AutoSuggestListResponse : GenericResponse<List<AutoSuggestApi>?>()
