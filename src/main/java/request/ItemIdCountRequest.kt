package request

import com.stepstone.base.network.generic.GraphQlResponse
import components.AnyRequestComponents

/** Removes a language from the profile (GraphQL deleteLanguage). */
class ItemIdCountRequest(id: Int, requestComponentsHolder: AnyRequestComponents) :
    ProfileMutationRequest<GraphQlResponse>(requestComponentsHolder, GraphQlResponse::class.java, "deleteLanguage", mapOf("id" to id))
