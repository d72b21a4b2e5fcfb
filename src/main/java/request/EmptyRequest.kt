package request

import app.network.response.PagedFeedResponse
import components.AnyRequestComponents

/** The profile's languages (GraphQL {profile{languages}}). */
class EmptyRequest(requestComponentsHolder: AnyRequestComponents) :
    ProfileQueryRequest<PagedFeedResponse>(requestComponentsHolder, PagedFeedResponse::class.java, "languages", "id name level")
