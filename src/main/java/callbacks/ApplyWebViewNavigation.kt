package callbacks

/** Where the web apply page sends the user: another page in the same web view, or the employer's site. */
interface ApplyWebViewNavigation {

    fun openUrl(url: String)

    fun onExternalApplyClicked()
}
