/*
 * Sends a native application and emits the server's reply, with the application id and redirect
 * url.
 */
package com.stepstone.feature.apply.domain.repository

import com.stepstone.base.api.ScreeningAnswer
import com.stepstone.base.api.UserAttachmentApi
import com.stepstone.feature.apply.data.apimodel.JobApplicationApiModel
import io.reactivex.Single

/** Sends a native application to the server. */
interface ApplyNativeRepository {

    fun submitApplication(
        jobId: String,
        candidateId: String?,
        attachments: List<UserAttachmentApi>?,
        answers: List<ScreeningAnswer>?
    ): Single<JobApplicationApiModel>
}
