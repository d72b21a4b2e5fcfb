package com.stepstone.search.jobad.jobad.model

/**
 * What a job ad web page reports with its events: the job ad, its harmonised counterpart, where a
 * save came from and the listing's value prediction.
 */
data class JobAdData(
    val jobAdId: String?,
    val source: String?,
    val harmonisedJobAdId: String?,
    val jobAdPerformance: String?
)
