package executor

import io.reactivex.Scheduler
import java.util.concurrent.Executor

/**
 * Runs use-case work off the UI thread; [scheduler] hands Rx work to the same threads.
 */
interface ThreadExecutor : Executor {
    val scheduler: Scheduler
}
