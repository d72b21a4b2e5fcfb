package com.stepstone.resultlist.model

import androidx.annotation.Keep

/** The payload of a save-job-ad message of the web result list. */
@Keep
internal data class DataForJobAd(val data: JobAdData) {

    @Keep
    data class JobAdData(
        val title: String? = null,
        val companyName: String? = null,
        val companyLogoUrl: String? = null,
        val location: String? = null,
        val utcPostedDateTimestamp: Long? = null,
        val utcExpiryDateTimestamp: Long? = null,
        val labels: List<Label> = emptyList()
    )

    @Keep
    data class Label(val type: String)
}
