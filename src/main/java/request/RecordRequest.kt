package request

import components.AnyRequestComponents

/** The profile's educations (GraphQL {profile{educations}}). */
class RecordRequest(requestComponentsHolder: AnyRequestComponents) :
    ProfileQueryRequest<ProfileSectionsResponse>(
        requestComponentsHolder, ProfileSectionsResponse::class.java, "educations", "id school degree fieldOfStudy startDate endDate"
    )
