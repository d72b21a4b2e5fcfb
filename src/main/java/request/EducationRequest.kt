package request

import com.stepstone.base.domain.model.SCEducationItemModel
import com.stepstone.base.network.generic.GraphQlResponse
import components.AnyRequestComponents

/** Adds an education to the profile (GraphQL createEducation). */
class EducationRequest(educationItemModel: SCEducationItemModel, requestComponentsHolder: AnyRequestComponents) :
    ProfileMutationRequest<GraphQlResponse>(
        requestComponentsHolder, GraphQlResponse::class.java, "createEducation", EducationFields.of(educationItemModel)
    )
