package request

import components.AnyRequestComponents

/** Adds a wanted job title to the work preferences (GraphQL createWorkPreferencesJobTitle). */
class JobTitleRequest(jobTitle: String, requestComponentsHolder: AnyRequestComponents) :
    ProfileMutationRequest<CreateWorkPreferencesJobTitleResponse>(
        requestComponentsHolder, CreateWorkPreferencesJobTitleResponse::class.java, "createWorkPreferencesJobTitle", mapOf("name" to jobTitle)
    )
