/*
 * Writes a converted filter list to the database on a background task during a refresh. Entering
 * starts the save task with this state as its callback. On success the same list, held in the
 * public field, goes to the refresh success state; any error goes to the refresh error state.
 */
package com.stepstone.feature.filters.service.filters.state.refresh;

import filterstates.RefreshStateContext;

import com.stepstone.base.db.model.AlertSearchParams;
import com.stepstone.base.util.task.background.BackgroundTaskCallback;
import com.stepstone.feature.filters.data.db.factory.SCFilterDatabaseTaskFactory;

import java.util.List;

import javax.inject.Inject;

public class SCSaveToDbFiltersState extends SCBaseState implements BackgroundTaskCallback<Void> {

    @Inject
    SCFilterDatabaseTaskFactory taskFactory;

    public List<AlertSearchParams> filters;

    public SCSaveToDbFiltersState(List<AlertSearchParams> filters) {
        this.filters = filters;
    }

    private void saveFiltersToDb() {
        taskFactory.createSaveTask(this, filters).execute();
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        context.changeState(new SCNotifyFiltersRefreshErrorState(error));
    }

    @Override
    public void onEnter(RefreshStateContext context) {
        super.onEnter(context);
        saveFiltersToDb();
    }

    @Override
    public void onSuccess(Void result) {
        // The task result is Void, so the list sent onward is the one passed to the constructor,
        // not anything read back from the database.
        context.changeState(new SCNotifyFiltersRefreshSuccessfulState(filters));
    }
}
