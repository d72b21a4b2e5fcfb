package tracking

import analytics.TealiumEvent

/** Sends events to the tag manager of the tracking environment. */
interface TrackingEnvironment {

    suspend fun sendTealiumEvent(tealiumEvent: TealiumEvent)
}
