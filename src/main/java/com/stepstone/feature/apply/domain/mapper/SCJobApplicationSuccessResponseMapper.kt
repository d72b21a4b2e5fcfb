package com.stepstone.feature.apply.domain.mapper

import apimodel.JobApplicationApiModel
import app.jobapplication.model.JobApplicationSuccess
import javax.inject.Singleton

@Singleton
class SCJobApplicationSuccessResponseMapper {

    /**
     * The API's redirectUrl becomes moreMoreOffersUrl; the id is copied unchanged.
     */
    fun map(jobApplicationApiModel: JobApplicationApiModel): JobApplicationSuccess =
        JobApplicationSuccess(
            id = jobApplicationApiModel.id,
            moreMoreOffersUrl = jobApplicationApiModel.redirectUrl,
        )
}
