/*
 * Sends a native job application through the shared network request manager and reduces the
 * server's reply to the application id and redirect url. Nothing happens until the returned Single
 * is subscribed.
 */
package com.stepstone.feature.apply.data.repository

import com.stepstone.base.api.ScreeningAnswer
import com.stepstone.base.api.UserAttachmentApi
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import com.stepstone.feature.apply.data.apimodel.JobApplicationApiModel
import com.stepstone.feature.apply.domain.repository.ApplyNativeRepository
import io.reactivex.Single
import toothpick.InjectConstructor

/** Posts the application to the listing's apply endpoint; the user is known from the auth token. */
@InjectConstructor
class SCApplyNativeRepositoryImpl(
    private val requestManager: SCNetworkRequestManager,
    private val requestFactory: SCRequestFactory
) : ApplyNativeRepository {

    override fun submitApplication(
        jobId: String,
        candidateId: String?,
        attachments: List<UserAttachmentApi>?,
        answers: List<ScreeningAnswer>?
    ): Single<JobApplicationApiModel> = Single.fromCallable {
        // The request runs synchronously when the Single is subscribed, on whatever scheduler the
        // caller chooses; an exception from execute becomes the Single's error.
        val response = requestManager.execute(requestFactory.createApplicationRequest(jobId, null, attachments, answers))
        // A response without data gives a model with both fields null rather than an error.
        JobApplicationApiModel(response.data?.jobApplicationId, response.data?.redirectUrl)
    }
}
