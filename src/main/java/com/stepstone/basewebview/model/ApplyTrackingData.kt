package com.stepstone.basewebview.model

/** The tracking data a job ad page sends with its apply event: the id of the job. */
data class ApplyTrackingData(val jobId: Long? = null)
