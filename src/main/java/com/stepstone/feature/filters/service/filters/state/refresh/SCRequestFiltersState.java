/*
 * Starts a filter refresh by downloading the filters over the network. On entry it builds a
 * FiltersRequest with the request factory and runs it through the request manager, tagged
 * "filters_get", with this state as the callback. A response moves the machine to
 * SCConvertFiltersResponseState, and a failure moves it to the refresh error state.
 */
package com.stepstone.feature.filters.service.filters.state.refresh;

import filterstates.RefreshStateContext;

import response.FiltersResponse;

import com.android.volley.VolleyError;
import com.stepstone.base.network.factory.SCRequestFactory;
import com.stepstone.base.network.manager.SCNetworkRequestManager;
import com.stepstone.base.util.RequestCallback;
import com.stepstone.base.util.SCLocaleUtil;

import javax.inject.Inject;

import app.repository.DebugSettingsStore;

import request.FiltersRequest;

public class SCRequestFiltersState extends SCBaseState implements RequestCallback<FiltersResponse> {

    @Inject
    SCNetworkRequestManager requestManager;
    @Inject
    SCRequestFactory requestFactory;
    @Inject
    DebugSettingsStore preferencesRepository;
    @Inject
    SCLocaleUtil localeUtil;

    @Override
    public void onRequestError() {
        super.onRequestError();
        // The error callback carries no cause, so a VolleyError with a fixed message is created to
        // give the error event a throwable.
        context.changeState(new SCNotifyFiltersRefreshErrorState(new VolleyError("Unable to download filters")));
    }

    @Override
    public void onEnter(RefreshStateContext context) {
        super.onEnter(context);
        FiltersRequest filtersRequest = requestFactory.createFiltersRequest();
        requestManager.execute(filtersRequest, this, "filters_get");
    }

    @Override
    public void onSuccess(FiltersResponse result) {
        context.changeState(new SCConvertFiltersResponseState(result));
    }

}
