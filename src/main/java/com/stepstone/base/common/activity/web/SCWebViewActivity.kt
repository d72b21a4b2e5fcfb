/*
 * Hosts a WebView that loads a URL and shows a title, both taken from the launching intent, with a
 * back and forward bar kept in step with the WebView history. onCreate sets the content view
 * before anything else, then sets up the WebView, then starts the load. Permission requests from
 * web pages go from PermissionWebChromeClient through handlePermissionRequest to the permissions
 * navigator. Results come back through the presenter and are passed on to the same chrome client.
 * Subclasses can change the WebView setup and the plugin list given to SCWebViewClient.
 */
package com.stepstone.base.common.activity.web

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewStub
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.common.component.SCWebViewNavigationBarComponent
import com.stepstone.base.core.common.extension.toDebugString
import com.stepstone.base.core.permissions.presentation.navigator.SCSystemPermissionsNavigator
import com.stepstone.base.core.ui.utils.extensions.bindView
import com.stepstone.base.util.SCRequestPermissionUtil
import com.stepstone.base.util.message.NotificationMessage
import app.permission.PermissionModel
import app.permission.PermissionRequester
import app.permission.PermissionResultListener
import resources.R
import toothpick.ktp.delegate.EagerDelegateProvider
import wb.PermissionsPresenter as SystemPermissionsPresenter
import app.logging.Logger
import app.contracts.FeatureResolver
import app.features.FeatureFlag

@SuppressLint("SetJavaScriptEnabled")
open class SCWebViewActivity : SCActivity(),
        WebViewNavigationListener,
        SCWebViewNavigationBarComponent.NavigationBarIconClickListener,
        WebViewPermissionHandler,
        PermissionResultListener,
        PermissionRequester {

    /**
     * Feature flags read here decide whether web contents debugging is on, whether the partnership
     * stripe is shown, and what the SSL error listener returns.
     */
    private val featureResolver: FeatureResolver by EagerDelegateProvider(FeatureResolver::class.java)
    private val webViewNavigationBar: SCWebViewNavigationBarComponent by bindView(R.id.sc_nb_webview_activity_navigation)
    val webView: WebView by bindView(R.id.sc_wv_webview_activity_webview)
    /**
     * ViewStub.inflate works only once because the stub removes itself from the view tree, so
     * showStripe must be called at most once while its flag is on.
     */
    private val stripeView: ViewStub by bindView(R.id.sc_activity_webview_stripe)
    private val permissionsPresenter: SystemPermissionsPresenter by EagerDelegateProvider(SystemPermissionsPresenter::class.java)
    private val permissionsNavigator: SCSystemPermissionsNavigator by EagerDelegateProvider(SCSystemPermissionsNavigator::class.java)
    private val requestPermissionUtil: SCRequestPermissionUtil by EagerDelegateProvider(SCRequestPermissionUtil::class.java)
    /**
     * Each of these is read lazily on first use. A missing or non-string extra makes
     * requireStringExtra throw IllegalArgumentException, while an empty string passes that check
     * and is handled in onCreate instead.
     */
    private val url: String by lazy { requireStringExtra(URL_KEY) }
    private val pageTitle: String by lazy { requireStringExtra(PAGE_TITLE_KEY) }
    /**
     * Assigned in setUpWebView and read by the permission callbacks and forwardActivityResult. A
     * subclass that overrides setUpWebView without calling super leaves it unset, and those calls
     * would then throw UninitializedPropertyAccessException.
     */
    private lateinit var webChromeClient: PermissionWebChromeClient

    /* LIFECYCLE */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sc_activity_webview)
        // Reading pageTitle here triggers its lazy lookup, so a missing title extra stops the
        // activity before the WebView is configured.
        title = pageTitle
        setUpWebView()
        updateNavigationBar()
        // An empty URL is never loaded; the generic error message is shown and the main progress
        // bar never appears.
        if (url.isNotEmpty()) {
            showMainProgressBar()
            loadPage()
        } else {
            showMessage(NotificationMessage(R.string.generic_error))
        }
        // Paired with detach in onDestroy.
        permissionsPresenter.attach(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        permissionsPresenter.detach()
    }

    /* WEB VIEW SECTION */

    /**
     * Template method used to configure web view.
     * Invoked when activity is being initialized.
     */
    protected open fun setUpWebView() {
        // Created and assigned before any page load, so the lateinit field is set before a page
        // can call back into the permission methods.
        webChromeClient = PermissionWebChromeClient(this, this)
        webView.webChromeClient = webChromeClient
        val sslErrorListener = object : SslErrorListener {
            override fun onSslError(view: WebView, handler: SslErrorHandler, error: SslError?): Boolean =
                shouldBypassHttpsCertificate()
        }
        // The plugins come from createWebViewPlugins, so subclasses change page handling by
        // overriding that method.
        val webViewClient = SCWebViewClient(this, createWebViewPlugins(), sslErrorListener)
        webView.webViewClient = webViewClient
        with(webView.settings) {
            javaScriptEnabled = true
            allowFileAccess = true
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            cacheMode = WebSettings.LOAD_DEFAULT
        }
        // setWebContentsDebuggingEnabled is static and applies to every WebView in the process,
        // not only this one.
        enableWebContentsDebugging()
    }

    protected open fun createWebViewPlugins(): Array<WebViewPlugin> = arrayOf(DefaultWebViewPlugin())

    override fun handlePermissionRequest(permissionModel: PermissionModel) {
        permissionsNavigator.navigateToPermissionRequest(permissionModel, this)
    }

    /**
     * Wraps the raw permission name in a model tagged with REQUEST_CODE_PERMISSION, so that its
     * result is recognised later in onPermissionResultHandled.
     */
    override fun onPermissionResult(permission: String) {
        permissionsPresenter.requestPermission(createPermissionModel(permission))
    }

    /**
     * Shows a settings notice with the model's denied message, then tells the chrome client that
     * the pending web request was refused.
     */
    override fun onPermissionRefused(permissionModel: PermissionModel) {
        requestPermissionUtil.showSettingsNotification(permissionModel.deniedPermissionMessage)
        webChromeClient.onPermissionRefused(permissionModel)
    }

    override fun onPermissionDismissed() {
        // Required empty implementation.
    }

    /**
     * Results carrying any other request code are ignored here, since only code 15 belongs to the
     * chrome client.
     */
    override fun onPermissionResultHandled(permissionModel: PermissionModel) {
        if (permissionModel.requestCode == REQUEST_CODE_PERMISSION) {
            webChromeClient.onPermissionResultHandled(permissionModel)
        }
    }

    /* WEB VIEW NAVIGATION SECTION */

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        // Required empty implementation.
    }

    /**
     * Hides the progress bar shown in onCreate and refreshes the bar's buttons from canGoBack and
     * canGoForward, so they match the new history.
     */
    override fun onPageLoadStarted(url: String) {
        hideMainProgressBar()
        updateNavigationBar()
    }

    override fun goBack() {
        if (webView.canGoBack()) {
            webView.goBack()
        }
    }

    override fun goForward() {
        if (webView.canGoForward()) {
            webView.goForward()
        }
    }

    /**
     * Skips the WebView history check done in onBackPressed and leaves the screen directly.
     */
    override fun navigateBack() {
        super.onBackPressed()
    }

    /**
     * System back first walks the WebView history; it closes the activity only when there is no
     * earlier page.
     */
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * For example, a result with request code 15 goes to webChromeClient.handleActivityResult,
     * while a result with request code 3 goes to SCActivity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_PERMISSION) {
            forwardActivityResult(resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        permissionsPresenter.onPermissionsResult(requestCode, permissions)
    }

    /* PRIVATE METHODS */

    private fun loadPage() {
        Logger.debug("Load URL in WebView: %s", url)
        webView.loadUrl(url)
    }

    private fun createPermissionModel(permission: String): PermissionModel {
        // The denied message is the same files message whatever permission is asked for.
        val deniedMessage = R.string.generic_grant_permission_files_message
        return PermissionModel(permission, REQUEST_CODE_PERMISSION, deniedMessage, this)
    }

    /**
     * Runs from onCreate and again at each page load start, so initialize and listener
     * registration repeat each time. On the first call nothing has loaded yet, so both buttons
     * start disabled.
     */
    private fun updateNavigationBar() {
        webViewNavigationBar.visibility = View.VISIBLE
        webViewNavigationBar.initialize()
        webViewNavigationBar.setBackButtonEnabled(webView.canGoBack())
        webViewNavigationBar.setForwardButtonEnabled(webView.canGoForward())
        webViewNavigationBar.setOnNavigationBarIconClickListener(this)
    }

    private fun forwardActivityResult(resultCode: Int, data: Intent?) {
        webChromeClient.handleActivityResult(resultCode, data)
    }

    /**
     * Reads a mandatory string extra from the launching intent and fails with a descriptive message when it is missing.
     */
    private fun requireStringExtra(key: String): String {
        // The safe cast gives null both when the key is absent and when the value is not a String.
        // The error message reports whether the key was present, which tells those two cases
        // apart.
        val value = intent?.extras?.get(key) as? String
        return requireNotNull(value) {
            "Value for key '$key' was null. Key present: '${intent?.extras?.containsKey(key)}'. Intent: $intent, intent extras: ${intent?.extras.toDebugString()}"
        }
    }

    /**
     * Does nothing unless SHOW_PARTNERSHIP_STRIPE_ON_WEB_VIEWS is enabled.
     */
    fun showStripe() {
        if (featureResolver.isEnabled(FeatureFlag.SHOW_PARTNERSHIP_STRIPE_ON_WEB_VIEWS)) {
            stripeView.inflate()
        }
    }

    /* OPTIONS MENU SECTION */

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Do not inflate menu.
        return true
    }

    /* DEBUG SECTION */

    private fun enableWebContentsDebugging() {
        WebView.setWebContentsDebuggingEnabled(featureResolver.isEnabled(FeatureFlag.WEB_CONTENTS_DEBUGGING))
    }

    /* CONFIGURATION SECTION */

    private fun shouldBypassHttpsCertificate(): Boolean {
        return featureResolver.isEnabled(FeatureFlag.BYPASS_HTTPS_CERTIFICATE)
    }

    companion object {

        private const val URL_KEY = "url"
        private const val PAGE_TITLE_KEY = "pageTitle"
        /**
         * Shared by the permission models built here, the onActivityResult routing and the filter
         * in onPermissionResultHandled. It must not match any other request code that SCActivity
         * handles.
         */
        private const val REQUEST_CODE_PERMISSION = 15
    }
}
