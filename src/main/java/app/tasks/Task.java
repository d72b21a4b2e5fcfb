package app.tasks;

/** One unit of asynchronous work run by {@link TaskExecutor}; it reports completion to its {@link TaskCallback}. */
public interface Task {

  /** Sets who is told when the work is done. */
  void setCallback(TaskCallback callback);

  /** Starts the work. */
  void start();

  /** Releases what the work held once it is done. */
  void stop();
}
