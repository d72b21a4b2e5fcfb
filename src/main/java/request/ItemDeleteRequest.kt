package request

import com.stepstone.base.network.generic.GraphQlResponse
import components.AnyRequestComponents

/** Removes a work experience from the profile (GraphQL deleteWorkExperience). */
class ItemDeleteRequest(id: Int, requestComponentsHolder: AnyRequestComponents) :
    ProfileMutationRequest<GraphQlResponse>(requestComponentsHolder, GraphQlResponse::class.java, "deleteWorkExperience", mapOf("id" to id))
