package webpage

/** Hears when the web content of a job ad has finished loading, or failed to. */
interface WebPageLoadingListener {
    fun onPageLoaded()
    fun onPageLoadingFailed()
}
