/*
 * A JSON POST request whose answer is parsed as AccountResponse, with the alert's data taken from
 * the ActiveEmailAlertApi handed to the constructor.
 */
package com.stepstone.base.network.request

import app.network.response.AccountResponse
import com.stepstone.base.api.ActiveEmailAlertApi
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.JsonRequestBody
import com.stepstone.base.network.generic.RequestBody
import com.stepstone.base.network.generic.SCSimpleJsonRequest
import components.AnyRequestComponents

/** Creates an e-mail alert that is active at once (POST jobagents/active). */
class ActiveEmailAlertCreateRequest(
    requestComponentsHolder: AnyRequestComponents,
    private val activeEmailAlertApi: ActiveEmailAlertApi
) : SCSimpleJsonRequest<AccountResponse>("jobagents/active", RequestMethod.POST, requestComponentsHolder, AccountResponse::class.java) {

    /**
     * The body is JsonRequestBody.of over the whole api object given to the constructor; nothing
     * here adds, drops or checks fields before it is sent.
     */
    override fun createBody(): RequestBody = JsonRequestBody.of(activeEmailAlertApi)
}
