/*
 * Ends a filter load that found data. On entry it posts a FiltersSuccessEvent with the list it was
 * built with, then removes the context, cast to StateHost, from the state manager.
 */
package com.stepstone.feature.filters.service.filters.state.load;

import com.stepstone.base.common.event.SCEventBusProvider;
import com.stepstone.base.db.model.AlertSearchParams;

import java.util.List;

import javax.inject.Inject;

import filterevents.FiltersSuccessEvent;
import filterstates.LoadStateContext;
import filterstates.StateHost;

public class SCNotifyFiltersLoadSuccessfulState extends SCBaseState {

    @Inject
    SCEventBusProvider eventBusProvider;

    private List<AlertSearchParams> filters;

    public SCNotifyFiltersLoadSuccessfulState(List<AlertSearchParams> filters) {
        this.filters = filters;
    }

    @Override
    public void onEnter(LoadStateContext context) {
        super.onEnter(context);
        eventBusProvider.getEventBus().post(new FiltersSuccessEvent(filters));
        // The cast requires the load context to also implement StateHost; otherwise a
        // ClassCastException is thrown after the event has already been posted.
        this.context.getStateManager().removeState((StateHost) this.context);
    }
}
