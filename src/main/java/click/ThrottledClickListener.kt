/*
 * Drops any click that arrives within one second of the last accepted click, timed per listener
 * instance, and passes the rest to onThrottledClick.
 */
package click

import android.view.View

abstract class ThrottledClickListener : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        if (canClick()) {
            lastClickTime = now()
            onThrottledClick(v)
        }
    }

    /**
     * The comparison is strict: with the last click at 5000, a click at 6000 is dropped and one at
     * 6001 passes.
     */
    private fun isIntervalElapsed(previousTime: Long, timeInterval: Long) = now() - previousTime > timeInterval

    private fun canClick() = isIntervalElapsed(lastClickTime, ClickReleaseThreshold)

    fun now() = System.currentTimeMillis()

    abstract fun onThrottledClick(v: View)

    companion object {
        private const val ClickReleaseThreshold: Long = 1000
    }
}
