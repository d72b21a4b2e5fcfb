package request

import com.stepstone.base.domain.model.SCEducationItemModel
import com.stepstone.base.network.generic.GraphQlResponse
import components.AnyRequestComponents

/** Changes an education of the profile (GraphQL updateEducation). */
class EducationUpdateRequest(educationItemModel: SCEducationItemModel, requestComponentsHolder: AnyRequestComponents) :
    ProfileMutationRequest<GraphQlResponse>(
        requestComponentsHolder, GraphQlResponse::class.java, "updateEducation",
        mapOf("id" to educationItemModel.id) + EducationFields.of(educationItemModel)
    )
