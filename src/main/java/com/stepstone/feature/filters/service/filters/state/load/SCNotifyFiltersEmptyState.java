package com.stepstone.feature.filters.service.filters.state.load;

import filterstates.LoadStateContext;
import filterstates.RefreshStateContext;
import filterstates.StateHost;

/**
 * Load state for when no filters are stored yet: ends the load flow and starts a refresh, which
 * downloads and stores them and then tells subscribers.
 */
public class SCNotifyFiltersEmptyState extends SCBaseState {

    @Override
    public void onEnter(LoadStateContext context) {
        super.onEnter(context);
        this.context.getStateManager().removeState((StateHost) this.context);
        this.context.getStateManager().addState(new RefreshStateContext(this.context.getStateManager()));
    }
}
