package request

import com.stepstone.base.network.generic.GraphQlResponse
import components.AnyRequestComponents

/** Removes a job location from the work preferences (GraphQL deleteWorkPreferencesJobLocation). */
class ItemLookupRequest(id: Int, requestComponentsHolder: AnyRequestComponents) :
    ProfileMutationRequest<GraphQlResponse>(requestComponentsHolder, GraphQlResponse::class.java, "deleteWorkPreferencesJobLocation", mapOf("id" to id))
