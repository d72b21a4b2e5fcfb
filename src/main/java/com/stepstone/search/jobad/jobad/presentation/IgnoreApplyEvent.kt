package com.stepstone.search.jobad.jobad.presentation

import jobdata.JobAdData

/**
 * Default onCompanyClicked for JobAdView. The job ad data is dropped.
 */
internal object IgnoreApplyEvent : (JobAdData) -> Unit {

    override fun invoke(data: JobAdData) {
        return Unit
    }
}
