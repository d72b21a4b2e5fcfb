package filterevents

import com.stepstone.base.db.model.AlertSearchParams

/** Posted on the event bus when the filters were loaded or refreshed: the filter sections now stored. */
class FiltersSuccessEvent(val filters: List<AlertSearchParams>)
