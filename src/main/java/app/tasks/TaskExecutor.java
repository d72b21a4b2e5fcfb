package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import androidx.core.util.Preconditions;
import app.logging.Logger;

/** Asynchronous task executor, runs task in parallel until all tasks are finished. */
public class TaskExecutor {

  /**
   * Tasks may report completion on any thread. Posting to the handler moves finishTask onto the
   * main looper, so the set and the state change on one thread.
   */
  private TaskCallback taskListener = new TaskCallback() {
    @Override public void onTaskDone(final Task task) {
      getHandler(TaskExecutor.this).post(new Runnable() {
        @Override public void run() {
          postFinish(TaskExecutor.this, task);
        }
      });
    }
  };

  private Set<Task> tasks;
  private ExecutorState state;

  private ExecutorListener listener;
  private Handler handler;

  /** Initializes a new instance of {@link TaskExecutor}. */
  public TaskExecutor() {
    tasks = new HashSet<>();
    state = ExecutorState.IDLE;
    listener = ExecutorListener.EMPTY;

    // The main looper is used whatever thread constructs the executor.
    handler = new Handler(Looper.getMainLooper());
  }

  /**
   * Once the set empties, the state stays FINISHED. addTask and execute both reject after that, so
   * an instance runs only once.
   */
  private void finishTask(Task task) {
    task.stop();

    tasks.remove(task);
    if (tasks.isEmpty()) {
      state = ExecutorState.FINISHED;
      listener.onFinished();
    }
  }

  /**
   * Adds a task to task collection.
   *
   * @param task
   *    Target {@link Task} to add.
   */
  public void addTask(Task task) {
    Preconditions.checkNotNull(task, "task cannot be NULL");
    Preconditions.checkState(state == ExecutorState.IDLE, "cannot add task while executor is running or finished");

    // The HashSet keeps one copy of equal tasks, so a task added twice is started once.
    tasks.add(task);
    task.setCallback(taskListener);
  }

  /**
   * Executes all tasks asynchronously.
   *
   * @param listener
   *    Target {@link ExecutorListener} notified when all tasks finish.
   */
  public void execute(ExecutorListener listener) {
    Logger.d("Executing asynchronous tasks on thread: %s", Thread.currentThread().toString());

    Preconditions.checkNotNull(listener, "listener cannot be NULL");

    Preconditions.checkState(!tasks.isEmpty(), "no tasks to execute");
    Preconditions.checkState(state == ExecutorState.IDLE, "cannot execute while executor is running or finished");

    this.listener = listener;

    state = ExecutorState.RUNNING;

    for (Task task : tasks) {
      task.start();
    }
  }

  static Handler getHandler(TaskExecutor instance) {
    return instance.handler;
  }

  static void postFinish(TaskExecutor instance, Task task) {
    instance.finishTask(task);
  }

  private enum ExecutorState {
    IDLE,
    RUNNING,
    FINISHED;
  }
}
