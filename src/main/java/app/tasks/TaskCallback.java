package app.tasks;

/** {@link Task} callback interface. */
public interface TaskCallback {

  /** No-op {@link TaskCallback}. Does not react to task works. */
  public static final TaskCallback NO_OP = new TaskCallback() {
    // Completion is ignored; nothing is posted, stopped or removed.
    @Override public void onTaskDone(final Task task) { }
  };

  /**
   * Called when task operation completes.
   * @param task
   *    Target {@link Task}.
   */
  public void onTaskDone(Task task);
}
