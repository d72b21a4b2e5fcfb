/*
 * A JSON request that sends an alert's data and parses the answer as DetailsResponse. A subclass
 * reuses it for another endpoint by passing its own path and method, and the body stays the same.
 */
package com.stepstone.base.network.request

import app.network.response.DetailsResponse
import com.stepstone.base.api.AlertApi as ButtonPropertiesApplier
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.JsonRequestBody
import com.stepstone.base.network.generic.RequestBody
import com.stepstone.base.network.generic.SCSimpleJsonRequest
import com.stepstone.base.network.request.parameterprovider.SCSearchCriteriaParameterProvider
import components.AnyRequestComponents

/**
 * Creates an alert for a search (POST jobagents), or with a path and method given by a subclass,
 * changes one.
 */
open class AlertCreateRequest(
    requestComponentsHolder: AnyRequestComponents,
    private val parameterProvider: SCSearchCriteriaParameterProvider,
    private val alertApi: ButtonPropertiesApplier,
    path: String = "jobagents",
    requestMethod: RequestMethod = RequestMethod.POST
) : SCSimpleJsonRequest<DetailsResponse>(path, requestMethod, requestComponentsHolder, DetailsResponse::class.java) {

    /**
     * The body is built from alertApi (imported under the name ButtonPropertiesApplier) alone,
     * whatever path and method a subclass chose, so every variant sends the same JSON shape.
     */
    override fun createBody(): RequestBody = JsonRequestBody.of(alertApi)
}
