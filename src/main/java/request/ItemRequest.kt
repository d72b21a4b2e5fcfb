package request

import com.stepstone.base.network.generic.GraphQlResponse
import components.AnyRequestComponents

/** Removes a job title from the work preferences (GraphQL deleteWorkPreferencesJobTitle). */
class ItemRequest(id: Int, requestComponentsHolder: AnyRequestComponents) :
    ProfileMutationRequest<GraphQlResponse>(requestComponentsHolder, GraphQlResponse::class.java, "deleteWorkPreferencesJobTitle", mapOf("id" to id))
