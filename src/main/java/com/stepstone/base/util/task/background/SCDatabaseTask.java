package com.stepstone.base.util.task.background;

import android.os.Handler;
import android.os.Looper;

import com.stepstone.base.db.SCDatabaseHelper;

import java.sql.SQLException;

import javax.inject.Inject;

import executor.ThreadExecutor;
import injection.ScopedInjector;

/**
 * One database read or write: {@link #loadFromDatabase()} runs on the background executor and its
 * result, or what it threw, goes to the {@link TaskCallback} on the main thread.
 */
public abstract class SCDatabaseTask<T> {

    @Inject
    protected SCDatabaseHelper databaseHelper;

    @Inject
    ThreadExecutor threadExecutor;

    private final TaskCallback<T> callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SCDatabaseTask(TaskCallback<T> callback) {
        this.callback = callback;
        ScopedInjector.inject(this);
    }

    public abstract T loadFromDatabase() throws SQLException;

    public void execute() {
        threadExecutor.execute(() -> {
            try {
                final T result = loadFromDatabase();
                mainHandler.post(() -> callback.onSuccess(result));
            } catch (Exception exception) {
                mainHandler.post(() -> callback.onError(exception));
            }
        });
    }
}
