package com.stepstone.base.network.request

import app.network.response.ListingResponse
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.SCSimpleJsonRequest
import components.AnyRequestComponents

/** One listing by its server id (GET listings/{id}). */
class SCListingRequest(
    requestComponentsHolder: AnyRequestComponents,
    listingServerId: String
) : SCSimpleJsonRequest<ListingResponse>(
    "listings/$listingServerId", RequestMethod.GET, requestComponentsHolder, ListingResponse::class.java, false
)
