package request

import com.stepstone.base.network.generic.GraphQlResponse
import components.AnyRequestComponents

/** Removes an education from the profile (GraphQL deleteEducation). */
class EntityRequest(id: Int, requestComponentsHolder: AnyRequestComponents) :
    ProfileMutationRequest<GraphQlResponse>(requestComponentsHolder, GraphQlResponse::class.java, "deleteEducation", mapOf("id" to id))
