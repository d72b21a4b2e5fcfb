/*
 * Ends a filter load that failed. On entry it posts a FiltersErrorEvent carrying the throwable
 * given to the constructor, then removes the context, cast to StateHost, from the state manager.
 */
package com.stepstone.feature.filters.service.filters.state.load;

import com.stepstone.base.common.event.SCEventBusProvider;

import javax.inject.Inject;

import filterstates.LoadStateContext;
import filterstates.StateHost;
import filterevents.FiltersErrorEvent;

public class SCNotifyFiltersLoadErrorState extends SCBaseState {

    private Throwable error;

    public SCNotifyFiltersLoadErrorState(Throwable error) {
        this.error = error;
    }

    @Inject
    SCEventBusProvider eventBusProvider;

    @Override
    public void onEnter(LoadStateContext context) {
        super.onEnter(context);
        eventBusProvider.getEventBus().post(new FiltersErrorEvent(error));
        // The cast requires the load context to also implement StateHost; otherwise this line
        // throws ClassCastException.
        this.context.getStateManager().removeState((StateHost) this.context);
    }

}
