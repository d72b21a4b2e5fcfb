package click

import android.view.View
import app.logging.Logger

abstract class DebouncedClickListener : View.OnClickListener {
    // Shared by all instances: after a click, further clicks are ignored until re-enabled a second later.
    companion object DebouncedClickListenerCompanion {
        private var locked: Boolean = false
        private val enableClickRunnable = Runnable { enableClicks() }
        private var clickEnabled = true
        private fun enableClicks() {
            clickEnabled = true
        }
    }

    abstract fun onDebouncedClick(v: View)

    final override fun onClick(v: View) {
        if (!clickEnabled && !locked) {
            Logger.instance.log("Clicking is not enabled yet.")
        } else {
            clickEnabled = false
            v.postDelayed(enableClickRunnable, 1000L)
            onDebouncedClick(v)
        }
    }
}
