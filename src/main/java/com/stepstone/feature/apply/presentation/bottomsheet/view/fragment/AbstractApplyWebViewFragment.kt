/*
 * Runs an embedded apply flow inside a WebView and turns the page's signals into apply results for
 * the hosting activity. attachWebView puts a given SCWebView into the bottom sheet layout and
 * wires its page, chrome, download and JavaScript bridge clients before storing it in
 * webViewHolder. Page finishes, bridge callbacks and presenter status updates lead to finishApply,
 * which subclasses implement. Permission results are forwarded to both the chrome client and the
 * download listener. Lifecycle order matters: onAttach captures the activity, onCreateView
 * inflates the binding, and onActivityCreated attaches the presenter and sets the permissions
 * provider.
 */
package com.stepstone.feature.apply.presentation.bottomsheet.view.fragment

import databinding.ApplyAtsiFragmentBinding

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider

import com.stepstone.base.common.component.SCWebViewNavigationBarComponent
import com.stepstone.base.common.entrypoint.SCApplyTypeDetails
import com.stepstone.base.common.entrypoint.SCWebApplyTypeDetails
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.core.common.os.SCDeviceApiLevelUtil
import com.stepstone.base.core.ui.utils.webview.SCWebView
import com.stepstone.base.core.ui.utils.webview.download.WebViewDownloadListener
import client.FileNameProvider as WebViewDownloadNameResolver
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.feature.apply.presentation.bottomsheet.navigator.ApplyFormsNavigator
import com.stepstone.feature.apply.presentation.bottomsheet.navigator.ApplyNavigator
import com.stepstone.feature.apply.presentation.bottomsheet.view.ApplyActivity
import com.stepstone.feature.apply.presentation.bottomsheet.view.ApplyActivityView
import com.stepstone.feature.apply.presentation.bottomsheet.view.ApplyErrorView
import com.stepstone.feature.apply.presentation.bottomsheet.viewmodel.ApplySharedViewModel
import com.stepstone.feature.apply.presentation.webview.ApplyWebAppInterface

import contract.ApplyEmbeddedPresenter
import contract.ApplyEmbeddedView

import com.stepstone.base.common.activity.web.PermissionWebChromeClient as ApplyWebChromeClient

import client.ApplyWebViewClient
import com.stepstone.base.common.activity.web.SslErrorListener
import client.WebViewPageListener

import interceptor.DefaultUrlInterceptor
import interceptor.UrlInterceptor

import state.BehaviorState

import callbacks.ApplyWebViewCallbacks
import callbacks.ApplyWebViewNavigation

import app.permission.PermissionListener
import app.permission.PermissionModel
import app.permission.PermissionResultListener

import app.models.ApplyStatusModel
import app.models.Listing

import toothpick.ktp.delegate.inject

import resources.R

import app.logging.Logger

import app.contracts.FeatureResolver

import app.features.FeatureFlag

import injection.ScopedInjector

import java.net.URL

/**
 * Base for apply WebView fragments; subclasses supply onWebViewSetup, initComponents and
 * finishApply.
 */
@Suppress("SameParameterValue")
abstract class AbstractApplyWebViewFragment : SCFragment(),
    ApplyEmbeddedView,
    ApplyErrorView,
    WebViewPageListener,
    ApplyWebViewNavigation,
    ApplyWebViewCallbacks,
    PermissionListener {

    protected val embeddedPresenter: ApplyEmbeddedPresenter by inject()
    protected val navigator: ApplyNavigator by inject()
    protected val featureResolver: FeatureResolver by inject()
    protected val applyFormsNavigator: ApplyFormsNavigator by inject()

    private val applyWebAppInterface: ApplyWebAppInterface by inject()
    private val deviceApiLevelUtil: SCDeviceApiLevelUtil by inject()

    /**
     * Scoped to the activity, so fragments in the same activity share one instance; the first
     * access needs an attached activity because requireActivity throws otherwise.
     */
    private val sharedViewModel: ApplySharedViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ScopedInjector.getInstance(ViewModelFactory::class.java)
        ).get(ApplySharedViewModel::class.java)
    }

    /**
     * Read once from the shared ViewModel and cached, so later changes to the ViewModel's value
     * are not seen here.
     */
    private val applyTypeDetails: SCApplyTypeDetails by lazy {
        sharedViewModel.applyTypeDetails
    }

    /**
     * Holds the current WebView and is set only at the end of attachWebView, after all its clients
     * are configured.
     */
    protected val webViewHolder = BehaviorState<SCWebView?>()

    lateinit var activityContext: Context
    lateinit var binding: ApplyAtsiFragmentBinding
    lateinit var webApplyFormNavigationBar: SCWebViewNavigationBarComponent

    /**
     * Assigned in onAttach, and only when the context is an Activity.
     */
    protected var bottomSheetListener: ApplyActivityView? = null
        private set

    private var webChromeClient: ApplyWebChromeClient? = null
    private var permissionsProvider: PermissionResultListener? = null
    private var downloadListener: WebViewDownloadListener? = null
    /**
     * One-shot flag set while a page is still loading at attach time and consumed by the next
     * onPageFinished.
     */
    private var pendingHistoryClear: Boolean = false

    override fun getLayoutResId(): Int =
        R.layout.apply_web_view_fragment

    fun attachWebView(webView: SCWebView) {
        // A View can have only one parent and addView throws if it already has one, so the WebView
        // is first detached from any earlier container.
        webView.parent?.let { (it as ViewGroup).removeView(webView) }
        // Only non-web apply types get the WebView inserted at index 1 of the sheet, with weight 1
        // so it fills the space left by its siblings.
        if (applyTypeDetails !is SCWebApplyTypeDetails) {
            binding.applyBottomSheetView.run {
                addView(webView, 1)
                val params = webView.layoutParams as LinearLayout.LayoutParams
                params.weight = 1f
                webView.layoutParams = params
            }
        }

        val urlInterceptors = arrayOf<UrlInterceptor>(DefaultUrlInterceptor())
        val sslErrorListener = object : SslErrorListener {
            override fun onSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError?
            ): Boolean {
                return featureResolver.isEnabled(FeatureFlag.BYPASS_HTTPS_CERTIFICATE)
            }
        }

        webView.webViewClient = ApplyWebViewClient(
            pageListener = this,
            urlInterceptors = urlInterceptors,
            sslErrorListener = sslErrorListener
        )

        // Before onActivityCreated sets permissionsProvider, the context itself is cast and used;
        // the casts throw if the host is not an Activity implementing PermissionResultListener.
        webChromeClient = ApplyWebChromeClient(
            context as Activity,
            permissionsProvider ?: context as PermissionResultListener
        )
        webView.webChromeClient = webChromeClient

        // The bridge receives this fragment as navigation and callbacks before it is exposed to
        // page JavaScript, so calls from the page reach openUrl, onApplySubmitted and
        // onCloseRequested here.
        applyWebAppInterface.setNavigation(this)
        applyWebAppInterface.setCallbacks(this)

        webView.addJavascriptInterface(applyWebAppInterface, WEB_APP_NAME)

        // Uses the application context, and the same provider fallback as the chrome client.
        downloadListener = WebViewDownloadListener(
            activityContext = webView.context.applicationContext as Application,
            permissionsProvider = permissionsProvider ?: context as PermissionResultListener,
            downloadNameResolver = WebViewDownloadNameResolver(),
            deviceApiLevelUtil = deviceApiLevelUtil
        )
        webView.setDownloadListener(downloadListener)

        // Runs once now and again on every onPageFinished.
        onWebViewSetup()

        // The page still loading now must not stay in the back history once it has finished
        if (webView.progress < 100) {
            pendingHistoryClear = true
        }
        webViewHolder.set(webView)
    }

    abstract fun onWebViewSetup()

    override fun onPageFinished(url: String) {
        // Clears the history once and resets the flag, so later pages keep their back history.
        if (pendingHistoryClear) {
            webViewHolder.get()?.clearHistory()
            pendingHistoryClear = false
        }
        onWebViewSetup()
    }

    override fun openUrl(url: String) {
        // post runs the load on the WebView's UI thread, so this can be called from another
        // thread; with no WebView held, nothing happens.
        webViewHolder.get()?.post {
            loadUrlAndTrack(url)
        }
    }

    private fun loadUrlAndTrack(url: String) {
        webViewHolder.get()?.loadUrl(url)
        updateHeaderHost(url)
    }

    open fun updateHeaderHost(applyUrl: String?) {
        if (URLUtil.isValidUrl(applyUrl)) {
            val host = URL(applyUrl).host
            binding.applyHeader.setTitle(host)
        }
    }

    /**
     * Marks the activity result as RESULT_OK, then notifies the bottom sheet, then ends the flow.
     */
    override fun onApplyStatusReceived(
        applyStatusModel: ApplyStatusModel,
        applyTrackingToken: String?
    ) {
        activity?.setResult(Activity.RESULT_OK)
        bottomSheetListener?.onApplyStatusUpdated(applyStatusModel = applyStatusModel)
        finishApply()
    }

    override fun showApplyStatus(applyStatusModel: ApplyStatusModel, jobApplicationId: String?) =
        onApplyStatusReceived(applyStatusModel, jobApplicationId)

    override fun updateApplyStatus(applyStatusModel: ApplyStatusModel, jobApplicationId: String?) =
        onApplyStatusReceived(applyStatusModel, jobApplicationId)

    /**
     * Ends the flow without setting an activity result.
     */
    override fun showStatusError(jobApplicationId: String?) = finishApply()

    override fun onApplySubmitted(applyTrackingToken: String?) {
        // With the success screen disabled, a submit has no effect here.
        if (applyTypeDetails.isSuccessScreenEnabled) {
            navigator.showSuccessScreen(
                applyTypeDetails.listing,
                binding.applyBottomSheetView,
                "0",
                applyTrackingToken,
                null
            )
        }
    }

    override fun onCloseRequested() {
        finishApply()
    }

    /**
     * Either receiver may still be null before attachWebView; the safe calls skip it.
     */
    override fun onPermissionGranted(permissionModel: PermissionModel) {
        webChromeClient?.onPermissionResultHandled(permissionModel)
        downloadListener?.onPermissionGranted(permissionModel)
    }

    override fun onPermissionDenied(permissionModel: PermissionModel) {
        webChromeClient?.onPermissionRefused(permissionModel)
        downloadListener?.onPermissionDenied(permissionModel)
    }

    /**
     * isEasyApplied is passed as trackListingAction and easyApplyMessage as jobApplicationId.
     */
    fun startApply(
        listingModel: Listing,
        isEasyApplied: Boolean,
        easyApplyMessage: String?
    ) {
        embeddedPresenter.apply(
            listingModel = listingModel,
            trackListingAction = isEasyApplied,
            jobApplicationId = easyApplyMessage
        )
    }

    /**
     * initComponents runs before the presenter attaches, so subclass views exist before the
     * presenter can call back; the cast throws if the host is not an ApplyActivity.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initComponents()
        embeddedPresenter.attachView(this)
        setPermissionsProvider(context as ApplyActivity)
    }

    private fun setPermissionsProvider(permissionsProvider: PermissionResultListener) {
        this.permissionsProvider = permissionsProvider
    }

    /**
     * activityContext is set on every attach; the cast throws if the activity does not implement
     * ApplyActivityView.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityContext = context
        if (context is Activity) {
            this.bottomSheetListener = context as ApplyActivityView
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger.debug("onCreateView: $this")
        trackerManager.log("Creating view for fragment: ${javaClass.simpleName}")
        // binding and webApplyFormNavigationBar are lateinit, so using them before this runs
        // throws UninitializedPropertyAccessException.
        binding = ApplyAtsiFragmentBinding.inflate(inflater, container, false).apply {
            webApplyFormNavigationBar =
                root.findViewById(R.id.webApplyFormNavigationBar) as SCWebViewNavigationBarComponent
        }
        return binding.root
    }

    abstract fun initComponents()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for the file chooser request code reach the chrome client.
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            webChromeClient?.handleActivityResult(resultCode, data)
        }
    }

    abstract fun finishApply()

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in onActivityCreated, so the presenter holds no view after
        // destruction.
        embeddedPresenter.detachView()
    }

    override fun onDetach() {
        super.onDetach()
        // Sends result code 0, which is Activity.RESULT_CANCELED, with no data to the chrome
        // client as the fragment leaves its activity.
        webChromeClient?.handleActivityResult(0, null)
    }

    companion object {
        /**
         * Name under which applyWebAppInterface is exposed to page JavaScript.
         */
        private const val WEB_APP_NAME = "PLNativeBridge_AndroidWebAppInterfaceDefault"
        private const val FILE_CHOOSER_RESULT_CODE = 15
    }
}
