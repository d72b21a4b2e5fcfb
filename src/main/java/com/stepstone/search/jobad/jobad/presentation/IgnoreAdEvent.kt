/*
 * JobAdData handler that does nothing, the default for onLinkClicked in JobAdView.
 */
package com.stepstone.search.jobad.jobad.presentation

import com.stepstone.search.jobad.jobad.model.JobAdData

internal object IgnoreAdEvent : (JobAdData) -> Unit {

    override fun invoke(data: JobAdData) {
        return Unit
    }
}
