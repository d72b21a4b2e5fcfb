package request

import com.stepstone.base.domain.model.WorkExperienceModel
import com.stepstone.base.network.generic.GraphQlResponse
import components.AnyRequestComponents

/** Changes a work experience of the profile (GraphQL updateWorkExperience). */
class WorkExperienceUpdateRequest(workExperience: WorkExperienceModel, requestComponentsHolder: AnyRequestComponents) :
    ProfileMutationRequest<GraphQlResponse>(
        requestComponentsHolder, GraphQlResponse::class.java, "updateWorkExperience",
        mapOf(
            "id" to workExperience.id, "position" to workExperience.position, "startDate" to workExperience.startDate,
            "endDate" to workExperience.endDate, "companyName" to workExperience.companyName, "isCurrentJob" to workExperience.isCurrentJob
        )
    )
