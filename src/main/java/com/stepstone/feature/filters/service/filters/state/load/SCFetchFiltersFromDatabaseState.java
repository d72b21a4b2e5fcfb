/*
 * Loads the saved filters from the database on a background task and moves the load state machine
 * to one of three notify states. Entering starts the task with this object as its callback.
 * onSuccess picks the successful state when the list has items and the empty state otherwise.
 * onError passes the throwable on to the error state.
 */
package com.stepstone.feature.filters.service.filters.state.load;

import com.stepstone.base.db.model.AlertSearchParams;
import com.stepstone.base.util.task.background.BackgroundTaskCallback;
import com.stepstone.feature.filters.data.db.factory.SCFilterDatabaseTaskFactory;

import collections.CollectionUtil;

import java.util.List;

import javax.inject.Inject;

import filterstates.LoadStateContext;

public class SCFetchFiltersFromDatabaseState extends SCBaseState implements BackgroundTaskCallback<List<AlertSearchParams>> {

    @Inject
    SCFilterDatabaseTaskFactory filterDatabaseTaskFactory;

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        context.changeState(new SCNotifyFiltersLoadErrorState(error));
    }

    @Override
    public void onEnter(LoadStateContext context) {
        super.onEnter(context);
        filterDatabaseTaskFactory.createLoadTask(this).execute();
    }

    @Override
    public void onSuccess(List<AlertSearchParams> result) {
        if (CollectionUtil.isNotEmpty(result)) {
            context.changeState(new SCNotifyFiltersLoadSuccessfulState(result));
        } else {
            context.changeState(new SCNotifyFiltersEmptyState());
        }
    }
}
