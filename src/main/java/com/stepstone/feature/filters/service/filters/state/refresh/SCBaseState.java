package com.stepstone.feature.filters.service.filters.state.refresh;

import filterstates.RefreshStateContext;
import injection.ScopedInjector;
import timber.log.Timber;

/**
 * A step of the filters flow. Entering it injects its fields and keeps the context, through which
 * it moves the flow on.
 */
public abstract class SCBaseState {

    protected RefreshStateContext context;

    public void onEnter(RefreshStateContext context) {
        this.context = context;
        ScopedInjector.inject(this);
    }

    public void onError(Throwable error) {
        Timber.e(error);
    }

    public void onRequestError() {
        Timber.w("Filters request failed");
    }
}
