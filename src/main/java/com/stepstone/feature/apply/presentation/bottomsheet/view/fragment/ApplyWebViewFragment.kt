/*
 * Shows a web-based apply form inside a bottom sheet and handles its navigation, back presses and
 * completion. onCreate postpones the enter transition. onViewCreated sets up the header and apply
 * button for the apply type, then runs an enter animation whose end waits for the sheet's first
 * layout. initComponents connects an ApplyService; once the details service binds,
 * ApplyDetailsCallback builds a web view with auth headers and hands it to attachWebView, and the
 * layout listener inserts it into the sheet whenever it exists. The back callback is live only
 * between onStart and onStop, and onDetach unregisters the binder and disconnects the service.
 */
package com.stepstone.feature.apply.presentation.bottomsheet.view.fragment

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.stepstone.base.common.component.SCWebViewNavigationBarComponent
import com.stepstone.base.common.entrypoint.SCWebApplyTypeDetails
import com.stepstone.base.core.common.extension.putNonNull
import com.stepstone.base.core.ui.utils.extensions.requestLayoutSafely
import com.stepstone.base.core.ui.utils.extensions.setOnSafeClickListener
import app.repository.AppConfig as SCConfigRepository
import com.stepstone.base.service.SCApplyDetailsService
import com.stepstone.base.service.ServiceConnectionListener
import com.stepstone.base.service.apply.ApplyService
import com.stepstone.base.util.SCAuthHeaderProvider
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.feature.apply.presentation.bottomsheet.animator.ApplyButtonTextType
import com.stepstone.feature.apply.presentation.bottomsheet.animator.ApplyFormsAnimatorProvider
import com.stepstone.feature.apply.presentation.bottomsheet.animator.ApplyWebViewAnimator
import com.stepstone.feature.apply.presentation.bottomsheet.viewmodel.ApplySharedViewModel
import app.features.FeatureFlag
import injection.ScopedInjector
import app.models.ApplyStatusModel
import toothpick.ktp.delegate.EagerDelegateProvider

class ApplyWebViewFragment : AbstractApplyWebViewFragment(), SCWebViewNavigationBarComponent.NavigationBarIconClickListener {

    /**
     * Set by ApplyDetailsCallback only after the web view is attached; onDetach unregisters it and
     * clears it, so a second detach skips the unregister.
     */
    private var detailsCallback: SCApplyDetailsService.Binder? = null
    private var applyService: ApplyService? = null
    /**
     * Lazy, so the shared view model is read on first use, once the fragment has an activity; the
     * cast throws if the view model holds another kind of apply details.
     */
    private val applyTypeDetails: SCWebApplyTypeDetails by lazy { sharedViewModel.applyTypeDetails as SCWebApplyTypeDetails }
    private val authHeaderProvider: SCAuthHeaderProvider by EagerDelegateProvider(SCAuthHeaderProvider::class.java)
    private val configRepository: SCConfigRepository by EagerDelegateProvider(SCConfigRepository::class.java)
    /**
     * Scoped to the activity, so every fragment that asks for it from the same activity gets the
     * same instance.
     */
    private val sharedViewModel: ApplySharedViewModel by lazy {
        ViewModelProvider(requireActivity(), ScopedInjector.getInstance(ViewModelFactory::class.java)).get(ApplySharedViewModel::class.java)
    }

    /**
     * Internal maps to INTERNAL; every other subtype, External included, maps to EXTERNAL.
     */
    private val applyType: ApplyButtonTextType by lazy {
        if (applyTypeDetails is SCWebApplyTypeDetails.Internal) {
            ApplyButtonTextType.INTERNAL
        } else {
            ApplyButtonTextType.EXTERNAL
        }
    }

    private val applyFormsAnimatorProvider: ApplyFormsAnimatorProvider by EagerDelegateProvider(ApplyFormsAnimatorProvider::class.java)

    /**
     * Built from both the details and the button text type, so its first use forces both lazy
     * values.
     */
    private val formsAnimator: ApplyWebViewAnimator by lazy { applyFormsAnimatorProvider.create(applyTypeDetails, applyType) }

    /**
     * Enabled from construction, so while registered it takes every back press and runs
     * finishApply in place of the default back handling.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishApply()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        postponeEnterTransition()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Whether saved state exists decides which enter animation runs.
        subscribeExpand(savedInstanceState)
    }

    override fun onDetach() {
        super.onDetach()
        // The binder is unregistered and dropped before the service disconnects.
        detailsCallback?.unregister(activityContext)
        detailsCallback = null
        applyService?.disconnect()
    }

    override fun onStart() {
        super.onStart()
        registerBackPressed()
    }

    override fun onStop() {
        // Removed before super.onStop, mirroring registration after super.onStart, so the callback
        // is only active while the fragment is started.
        unregisterBackPressed()
        super.onStop()
    }

    override fun onWebViewSetup() {
        // Feeds the web view's current back and forward history into the navigation bar buttons.
        webViewHolder.observe { webView ->
            updateNavigationButtons(webView.canGoBack(), webView.canGoForward())
        }
    }

    override fun onExternalApplyClicked() {
        embeddedPresenter.onPageLeave()
        // Passes true to request the overriding URL; if that yields null nothing opens, though
        // onPageLeave has already run.
        applyTypeDetails.applyUrl(true)?.let {
            navigator.openApplyUrl(it)
        }
    }

    override fun goForward() {
        // The canGoForward check makes a tap with no forward history do nothing; goBack below
        // works the same way.
        webViewHolder.withValue { if (it.canGoForward()) it.goForward() }
    }

    override fun goBack() {
        webViewHolder.withValue { if (it.canGoBack()) it.goBack() }
    }

    override fun initComponents() {
        // The override flag and API key are read once here, so later changes to them do not reach
        // a callback that is already connected.
        applyService = ApplyService(activityContext).also {
            it.connect(
                ApplyDetailsCallback(
                    webViewFragment = this,
                    authHeaderProvider = authHeaderProvider,
                    shouldOverrideApplyUrl = featureResolver.isEnabled(FeatureFlag.OVERRIDE_APPLY_URL),
                    apiKey = configRepository.getApiKey()
                )
            )
        }
    }

    override fun onApplyCompleted(applyStatusModel: ApplyStatusModel?, applyErrorDescription: String?) {
        // The status is forwarded only when it is non-null, but the success screen is shown in
        // either case.
        applyStatusModel?.let { bottomSheetListener?.onApplyStatusUpdated(it) }
        navigator.showSuccessScreen(
            applyTypeDetails.listing,
            binding.applyBottomSheetView,
            "0",
            null,
            null
        )
    }

    override fun onRetryClicked() {
        embeddedPresenter.applyWithStatus(
            applyTypeDetails.listing,
            false
        )
    }

    override fun finishApply() {
        // Navigation to the preparing state and close is passed as the completion block of the
        // expand animation, not run straight away.
        formsAnimator.expandApplyButton(this) {
            applyFormsNavigator.navigateToPreparingStateAndClose()
        }
    }

    // Attaches the web view to the bottom sheet once the sheet has been laid out.
    private fun expandBottomSheetWhenLaidOut() {
        val currentBinding = binding
        currentBinding.applyBottomSheetView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // Removing itself first makes the body run only on the first layout change.
                view.removeOnLayoutChangeListener(this)
                // The web view is added now if the service has already made it, else as soon as it does.
                webViewHolder.runWhenAvailable { webView ->
                    currentBinding.applyBottomSheetView.layoutTransition = LayoutTransition()
                    currentBinding.applyBottomSheetView.requestLayoutSafely()
                    // Inserted at index 1, after the sheet's first child; the layout transition
                    // set just before animates only this insertion and is cleared at the end, so
                    // later layout changes are not animated.
                    currentBinding.applyBottomSheetView.addView(webView, 1)
                    val params = webView.layoutParams as LinearLayout.LayoutParams
                    // A weight of 1 lets the web view take the space the linear layout has left;
                    // the cast relies on the sheet being a LinearLayout.
                    params.weight = 1f
                    webView.layoutParams = params
                    currentBinding.applyBottomSheetView.layoutTransition = null
                }
                // The bottom sheet listener is told once, after the first layout, that the sheet
                // is ready, whether or not the web view is there yet.
                bottomSheetListener?.onBottomSheetReady()
            }
        })

        currentBinding.applyBottomSheetView.setViewGroups(arrayOf(currentBinding.applyBottomSheetView, webApplyFormNavigationBar))
    }

    private fun subscribeExpand(savedInstanceState: Bundle?) {
        // A null bundle means first creation and runs the internal enter transition; a restored
        // fragment runs the external one. Both end by waiting for the sheet's layout.
        if (isFirstCreation(savedInstanceState)) {
            formsAnimator.performInternalEnterTransition(this) {
                expandBottomSheetWhenLaidOut()
            }
        } else {
            formsAnimator.performExternalEnterTransition(this) {
                expandBottomSheetWhenLaidOut()
            }
        }
    }

    private fun isFirstCreation(savedInstanceState: Bundle?) = savedInstanceState == null

    private fun setupViews() {
        // Internal resets the navigation bar; External shows the host of the non-overridden apply
        // URL.
        when (applyTypeDetails) {
            is SCWebApplyTypeDetails.Internal -> resetNavigationBar()
            is SCWebApplyTypeDetails.External -> updateHeaderHost(applyTypeDetails.applyUrl(false))
        }
        webApplyFormNavigationBar.setOnNavigationBarIconClickListener(this)
        binding.applyButton.setOnSafeClickListener {
            startApply(applyTypeDetails.listing, false, null)
        }
    }

    private fun resetNavigationBar() {
        webApplyFormNavigationBar.reset()
    }

    private fun updateNavigationButtons(canGoBack: Boolean, canGoForward: Boolean) {
        // Skipped while the fragment is not visible, so a history change on a hidden fragment
        // leaves the bar as it was.
        if (isVisible) {
            webApplyFormNavigationBar.setBackButtonEnabled(canGoBack)
            webApplyFormNavigationBar.setForwardButtonEnabled(canGoForward)
        }
    }

    private fun registerBackPressed() {
        // With no activity attached the callback is simply not registered.
        activity?.onBackPressedDispatcher?.addCallback(backPressedCallback)
    }

    private fun unregisterBackPressed() {
        backPressedCallback.remove()
    }

    /**
     * Listener that receives the bound details service, builds the apply web view with auth
     * headers and gives it and the binder back to the fragment.
     */
    class ApplyDetailsCallback(
        private val webViewFragment: ApplyWebViewFragment,
        private val authHeaderProvider: SCAuthHeaderProvider,
        private val shouldOverrideApplyUrl: Boolean,
        private val apiKey: String
    ) : ServiceConnectionListener<SCApplyDetailsService.Binder> {

        override fun onServiceConnected(service: SCApplyDetailsService.Binder?) {
            // With no URL it returns before storing the binder, so onDetach then has nothing to
            // unregister.
            val url = webViewFragment.applyTypeDetails.applyUrl(shouldOverrideApplyUrl) ?: return
            // Throws if the binder is null; this check runs only after a URL was found.
            service!!
            val context = webViewFragment.activityContext

            // The map carries the provider's auth header under its own name and the API key under
            // "ApiKey".
            val authHeaders: Map<String, String> = mutableMapOf<String, String>().apply {
                putNonNull(authHeaderProvider.authHeaderName, authHeaderProvider.authHeaderValue)
                putNonNull("ApiKey", apiKey)
            }

            webViewFragment.attachWebView(service.createWebView(context, url, authHeaders))
            // Stored only after the web view is attached, so onDetach unregisters only a binder
            // that produced a web view.
            webViewFragment.detailsCallback = service
        }
    }
}
