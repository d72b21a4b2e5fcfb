package request

import com.stepstone.base.api.SearchApi
import com.stepstone.base.network.generic.SCBaseSearchRequest
import com.stepstone.base.network.request.parameterprovider.SCSearchCriteriaParameterProvider
import components.AnyRequestComponents

/** Search on the older endpoint (GET search). */
class LegacySearchRequest(
    requestComponentsHolder: AnyRequestComponents,
    parameterProvider: SCSearchCriteriaParameterProvider,
    searchApi: SearchApi,
    offset: Long,
    sortKey: String,
    sortOrder: String,
    shouldRequestOffersFromMainSectionOnly: Boolean
) : SCBaseSearchRequest("search", requestComponentsHolder, parameterProvider, searchApi, offset, sortKey, sortOrder, shouldRequestOffersFromMainSectionOnly)
