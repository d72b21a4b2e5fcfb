package request

import components.AnyRequestComponents

/** The profile's work preferences (GraphQL {profile{workPreferences}}). */
class WorkPreferencesRequest(requestComponentsHolder: AnyRequestComponents) :
    ProfileQueryRequest<WorkPreferencesResponse>(
        requestComponentsHolder, WorkPreferencesResponse::class.java, "workPreferences", "jobTitles{id name} jobLocations{id name}"
    )
