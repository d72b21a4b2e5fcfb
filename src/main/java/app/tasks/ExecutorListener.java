package app.tasks;

/**
 * The only implementation shown is EMPTY, the listener used until execute sets one.
 */
public interface ExecutorListener {

  /** No-op {@link ExecutorListener}. */
  public static final ExecutorListener EMPTY = new ExecutorListener() {
    @Override
    public void onFinished() {

    }
  };

  /** Called by {@link TaskExecutor} when executor finishes all tasks. */
  public void onFinished();
}
