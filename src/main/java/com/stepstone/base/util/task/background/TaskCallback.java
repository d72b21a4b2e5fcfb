package com.stepstone.base.util.task.background;

/** Told on the main thread how an {@link SCDatabaseTask} ended. */
public interface TaskCallback<T> {

    void onSuccess(T result);

    void onError(Throwable exception);
}
