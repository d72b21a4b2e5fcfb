/*
 * Ends a filter refresh once the filters have been saved. On entry it posts a FiltersSuccessEvent
 * with the saved list, then removes the context, cast to StateHost, from the state manager.
 */
package com.stepstone.feature.filters.service.filters.state.refresh;

import filterevents.FiltersSuccessEvent;

import filterstates.RefreshStateContext;
import filterstates.StateHost;

import com.stepstone.base.common.event.SCEventBusProvider;
import com.stepstone.base.db.model.AlertSearchParams;

import java.util.List;

import javax.inject.Inject;

public class SCNotifyFiltersRefreshSuccessfulState extends SCBaseState {

    @Inject
    SCEventBusProvider eventBusProvider;

    private List<AlertSearchParams> filters;

    public SCNotifyFiltersRefreshSuccessfulState(List<AlertSearchParams> filters) {
        this.filters = filters;
    }

    @Override
    public void onEnter(RefreshStateContext context) {
        super.onEnter(context);
        eventBusProvider.getEventBus().post(new FiltersSuccessEvent(filters));
        // The cast requires the refresh context to also implement StateHost; otherwise this line
        // throws ClassCastException.
        this.context.getStateManager().removeState((StateHost) this.context);
    }
}
