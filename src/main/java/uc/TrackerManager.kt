package uc

import yi.BaseTrackingCommand

/** Sends tracking commands and breadcrumbs to the app's trackers. */
interface TrackerManager {

    fun track(command: BaseTrackingCommand)

    fun log(message: String)
}
