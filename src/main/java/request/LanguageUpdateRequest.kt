package request

import com.stepstone.base.domain.model.SCLanguageItemModel
import com.stepstone.base.network.generic.GraphQlResponse
import components.AnyRequestComponents

/** Adds a language to the profile (GraphQL createLanguage). */
class LanguageUpdateRequest(languageItemModel: SCLanguageItemModel, requestComponentsHolder: AnyRequestComponents) :
    ProfileMutationRequest<GraphQlResponse>(
        requestComponentsHolder, GraphQlResponse::class.java, "createLanguage",
        mapOf("name" to languageItemModel.name, "level" to languageItemModel.level?.name)
    )
