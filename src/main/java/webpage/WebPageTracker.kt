package webpage

/**
 * Follows the loading of one web page: the listener set for the current load is told once, when the
 * page finishes or fails; [isLoaded] stays true until the next load starts.
 */
class WebPageTracker {

    var isLoaded: Boolean = false
        private set

    private var listener: WebPageLoadingListener? = null

    fun onLoadStarted(listener: WebPageLoadingListener?) {
        isLoaded = false
        this.listener = listener
    }

    fun onLoadFinished() {
        isLoaded = true
        listener?.onPageLoaded()
        listener = null
    }

    fun onLoadFailed() {
        isLoaded = false
        listener?.onPageLoadingFailed()
        listener = null
    }
}
