package request

import com.stepstone.base.api.SearchApi
import com.stepstone.base.network.generic.SCBaseSearchRequest
import com.stepstone.base.network.request.parameterprovider.SCSearchCriteriaParameterProvider
import components.AnyRequestComponents

/** Search on the offers endpoint (GET offers/search). */
class OffersSearchRequest(
    requestComponentsHolder: AnyRequestComponents,
    parameterProvider: SCSearchCriteriaParameterProvider,
    searchApi: SearchApi,
    offset: Long,
    sortKey: String,
    sortOrder: String,
    shouldRequestOffersFromMainSectionOnly: Boolean
) : SCBaseSearchRequest("offers/search", requestComponentsHolder, parameterProvider, searchApi, offset, sortKey, sortOrder, shouldRequestOffersFromMainSectionOnly)
