/*
 * Ends a filter refresh that failed, whether the download or the database save raised the error.
 * On entry it posts a FiltersErrorEvent with the given throwable, then removes the context, cast
 * to StateHost, from the state manager.
 */
package com.stepstone.feature.filters.service.filters.state.refresh;

import com.stepstone.base.common.event.SCEventBusProvider;

import javax.inject.Inject;

import filterevents.FiltersErrorEvent;
import filterstates.RefreshStateContext;
import filterstates.StateHost;

public class SCNotifyFiltersRefreshErrorState extends SCBaseState {

    private Throwable error;

    public SCNotifyFiltersRefreshErrorState(Throwable error) {
        this.error = error;
    }

    @Inject
    SCEventBusProvider eventBusProvider;

    @Override
    public void onEnter(RefreshStateContext context) {
        super.onEnter(context);
        eventBusProvider.getEventBus().post(new FiltersErrorEvent(error));
        this.context.getStateManager().removeState((StateHost) this.context);
    }

}
