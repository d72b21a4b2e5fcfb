package client

/** Told when a page of the web view has finished loading. */
interface WebViewPageListener {

    fun onPageFinished(url: String)
}
