package request

import com.stepstone.base.api.AlertApi as ButtonPropertiesApplier
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.request.AlertCreateRequest
import com.stepstone.base.network.request.parameterprovider.SCSearchCriteriaParameterProvider
import components.AnyRequestComponents

/** Changes an alert's search and settings (PUT jobagents/{id}). */
class AlertUpdateRequest(
    requestComponentsHolder: AnyRequestComponents,
    parameterProvider: SCSearchCriteriaParameterProvider,
    alertApi: ButtonPropertiesApplier,
    alertId: String
) : AlertCreateRequest(requestComponentsHolder, parameterProvider, alertApi, "jobagents/$alertId", RequestMethod.PUT)
