package request

import app.network.response.PagedJobsResponse
import components.AnyRequestComponents

/** The profile's work experiences (GraphQL {profile{workExperiences}}). */
class NoArgRequest(requestComponentsHolder: AnyRequestComponents) :
    ProfileQueryRequest<PagedJobsResponse>(
        requestComponentsHolder, PagedJobsResponse::class.java, "workExperiences", "id position startDate endDate companyName isCurrentJob"
    )
