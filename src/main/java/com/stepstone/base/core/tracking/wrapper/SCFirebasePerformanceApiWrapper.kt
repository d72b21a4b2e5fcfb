package com.stepstone.base.core.tracking.wrapper

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Direct access to performance monitoring: hands out the named traces that measure code execution.
 */
@Singleton
class SCFirebasePerformanceApiWrapper @Inject constructor() {

    fun newTrace(name: String): Trace = FirebasePerformance.getInstance().newTrace(name)
}
