package com.stepstone.base.core.tracking.reporter

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Server-side analytics: which item of which type the user acted on.
 */
@Singleton
class SCSSAReporter @Inject constructor() : TrackingRecorder("SSA") {

    fun report(type: Any, id: String) {
        record("$type $id")
    }
}
