package filterevents

/** Posted on the event bus when loading or refreshing the filters failed. */
class FiltersErrorEvent(val error: Throwable)
