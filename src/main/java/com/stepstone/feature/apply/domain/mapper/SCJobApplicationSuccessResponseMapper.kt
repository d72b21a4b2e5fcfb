/*
 * Converts a job application API response into the app's success model. The mapper holds no state,
 * so it is marked as a singleton and one instance can be shared.
 */
package com.stepstone.feature.apply.domain.mapper

import com.stepstone.feature.apply.data.apimodel.JobApplicationApiModel
import app.jobapplication.model.SCJobApplicationSuccessfulModel as JobApplicationSuccess
import javax.inject.Singleton

@Singleton
class SCJobApplicationSuccessResponseMapper {

    /**
     * The API's redirectUrl and id are copied unchanged.
     */
    fun map(jobApplicationApiModel: JobApplicationApiModel): JobApplicationSuccess =
        JobApplicationSuccess(
            id = jobApplicationApiModel.id,
            redirectUrl = jobApplicationApiModel.redirectUrl,
        )
}
