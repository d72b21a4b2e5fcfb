package com.stepstone.base.util.task.background

/** A [TaskCallback] of a background database task, as the states that start such tasks name it. */
interface BackgroundTaskCallback<T> : TaskCallback<T>
