package request

import com.stepstone.base.domain.model.SCLanguageItemModel
import com.stepstone.base.network.generic.GraphQlResponse
import components.AnyRequestComponents

/** Changes a language of the profile (GraphQL updateLanguage). */
class LanguageRequest(languageItemModel: SCLanguageItemModel, requestComponentsHolder: AnyRequestComponents) :
    ProfileMutationRequest<GraphQlResponse>(
        requestComponentsHolder, GraphQlResponse::class.java, "updateLanguage",
        mapOf("id" to languageItemModel.id, "name" to languageItemModel.name, "level" to languageItemModel.level?.name)
    )
