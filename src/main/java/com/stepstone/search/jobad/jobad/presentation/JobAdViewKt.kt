/*
 * Renders a job ad screen in Compose, driven by JobAdViewModel state that is collected with
 * lifecycle awareness. JobAdView starts the load, passes the favorite and apply-finished flags to
 * the view model, and listens for an "apply-finished" local broadcast. It turns each pending
 * JobAdEffect into a call to the matching caller callback and then reports it back to the view
 * model. Once the state holds a WebViewConfig, JobAdViewComposable takes over the layout and shows
 * either WebViewContent under a toolbar or the full WebViewScreen. Web view messages return to the
 * view model through onWebViewMessage.
 */
package com.stepstone.search.jobad.jobad.presentation

import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import colors.toComposeColor
import com.stepstone.capability.designkit.component.complex.webview.model.WebViewMessage
import errortexts.ErrorTexts
import com.stepstone.search.jobad.jobad.model.JobAdData
import resources.R
import theme.ThemeTokens
import toolbar.ToolbarTitle
import webconfig.WebViewConfig
import webcontent.WebViewContent
import webscreen.WebViewScreen

/**
 * The hiltViewModel creationCallback runs only when the view model is first created for this
 * owner, so later changes to screenName, showWebView, isApplied or isFavorite do not rebuild it;
 * isFavorite changes reach it through setFavorite below.
 */
@Composable
fun JobAdView(
    jobAdId: String,
    screenName: String,
    showWebView: Boolean,
    isLoading: Boolean,
    isAuthorized: Boolean,
    isFavorite: Boolean,
    isApplied: Boolean,
    isApplyFinished: Boolean,
    onWebPageLoaded: (JobAdData) -> Unit,
    onErrorReceived: () -> Unit,
    onWebViewExpired: () -> Unit,
    onOpenJobAd: (JobAdData) -> Unit,
    onBackClicked: () -> Unit = NoOpAction,
    onLinkClicked: (JobAdData) -> Unit = IgnoreAdEvent,
    onCompanyClicked: (JobAdData) -> Unit = IgnoreApplyEvent,
    onOpenApply: (JobAdData) -> Unit,
    onUriClicked: (Uri) -> Unit = IgnoreUriEvent,
    viewModel: JobAdViewModel = hiltViewModel<JobAdViewModel, JobAdViewModel.Factory>(
        creationCallback = { factory: JobAdViewModel.Factory ->
            factory.create(
                screenName = screenName,
                showWebView = showWebView,
                isApplied = isApplied,
                isFavorite = isFavorite,
            )
        }
    ),
) {
    val state: JobAdState by viewModel.state.collectAsStateWithLifecycle()
    // At most one effect is pending at a time; null means there is nothing for the when block
    // below to dispatch.
    val activeEffect: JobAdEffect? = state.effect()

    // Keyed on jobAdId, so the ad is loaded on first composition and again each time a different
    // id is passed in.
    LaunchedEffect(jobAdId) {
        viewModel.loadJobAd(jobAdId = jobAdId)
    }
    // Sends the initial favorite flag and every later change to the view model, since the factory
    // only saw the first value.
    LaunchedEffect(isFavorite) {
        viewModel.setFavorite(isFavorite = isFavorite)
    }

    // Only a transition to true triggers handleApplyFinished; going back to false restarts the
    // effect but does nothing.
    LaunchedEffect(isApplyFinished) {
        if (isApplyFinished) {
            viewModel.handleApplyFinished()
        }
    }

    // Registered once for as long as this screen stays in the composition.
    RegisterApplyBroadcastReceiver(
        context = LocalContext.current,
        onApplyFinished = viewModel::onApplyFinished,
    )

    if (state.errorMessage() != null) {
        // Keyed on the message text, so showError runs once for each distinct non-null message. If
        // the message becomes null, the effect leaves the composition, and a later message
        // triggers it again.
        LaunchedEffect(state.errorMessage()) {
            viewModel.showError()
        }
    }

    // Effects are dispatched during composition rather than inside an effect, so each branch runs
    // on every recomposition that still sees the same effect until the view model replaces it.
    when (activeEffect) {
        is JobAdEffect.WebPageLoaded -> {
            onWebPageLoaded(activeEffect.data)
            // A loaded page is acknowledged through onWebPageLoaded instead of the generic
            // onEffectHandled used by the other branches.
            viewModel.onWebPageLoaded()
        }

        is JobAdEffect.LinkClicked -> {
            onLinkClicked(activeEffect.data)
            viewModel.onEffectHandled()
        }

        is JobAdEffect.CompanyClicked -> {
            onCompanyClicked(activeEffect.data)
            viewModel.onEffectHandled()
        }

        is JobAdEffect.ApplyClicked -> {
            onOpenApply(activeEffect.data)
            viewModel.onEffectHandled()
        }

        is JobAdEffect.JobAdClicked -> {
            onOpenJobAd(activeEffect.data)
            viewModel.onEffectHandled()
        }

        // No pending effect, so there is nothing to dispatch.
        null -> Unit
    }

    // Nothing is drawn until the state provides a web view configuration.
    state.webViewConfig()?.let { webViewConfig: WebViewConfig ->
        JobAdViewComposable(
            showWebView = showWebView,
            config = webViewConfig,
            supportedExternalUrls = state.supportedExternalUrls(),
            isRetrying = state.isRetrying(),
            onMessageReceived = viewModel::onWebViewMessage,
            isLoadingOverride = isLoading,
            onErrorReceived = {
                if (!isLoading && !state.hasError()) {
                    // The view model is told first, and only then the caller. The guard skips the
                    // report while the caller says it is loading or the state already holds an
                    // error.
                    viewModel.onErrorReceived()
                    onErrorReceived()
                }
            },
            isWebViewExpired = isAuthorized,
            isApplyFinished = isApplyFinished,
            webViewErrorMessage = state.errorMessage(),
            onBackClicked = onBackClicked,
            onOpenUri = onUriClicked,
            onWebViewExpired = onWebViewExpired,
        )
    }
}

/**
 * Chooses between two layouts. With showWebView true, WebViewContent appears inside a toolbar
 * scaffold, but only while isRetrying is true; otherwise the box stays empty. With showWebView
 * false, WebViewScreen fills the box.
 */
@Composable
fun JobAdViewComposable(
    showWebView: Boolean,
    config: WebViewConfig,
    supportedExternalUrls: List<c70.k_2>,
    isRetrying: Boolean,
    onMessageReceived: (WebViewMessage) -> Unit,
    isLoadingOverride: Boolean,
    onErrorReceived: () -> Unit,
    isWebViewExpired: Boolean,
    isApplyFinished: Boolean,
    webViewErrorMessage: String? = null,
    onBackClicked: () -> Unit,
    onOpenUri: (Uri) -> Unit = IgnoreLinkClick,
    onWebViewExpired: () -> Unit,
) {
    // Localized error and retry texts are rebuilt from string resources on each composition and
    // are shared by both layouts.
    val errorTexts = ErrorTexts(
        webViewNotAvailable = stringResource(R.string.webview_error_notAvailable),
        genericError = stringResource(R.string.generic_error_retry_something_went_wrong),
        connectionDetails = stringResource(R.string.error_internet_connection_details),
        retry = stringResource(R.string.error_retry),
    )

    Box(modifier = Modifier.fillMaxSize()) {
        if (showWebView) {
            if (isRetrying) {
                // The scaffold adds a toolbar with a back action, and its padding keeps the web
                // content below the toolbar.
                Scaffold(
                    topBar = {
                        ToolbarTitle(
                            title = stringResource(R.string.listing_toolbar_title),
                            onBackClicked = onBackClicked,
                        )
                    },
                    containerColor = toComposeColor(ThemeTokens.colors.surface.background),
                ) { paddingValues: PaddingValues ->
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues)
                    ) {
                        // JavaScript and token refresh are on, while zoom and pull-to-refresh are
                        // off. Session expiry goes to onWebViewExpired, and the label names this
                        // screen's token refresh.
                        WebViewContent(
                            config = config,
                            texts = errorTexts,
                            isJavaScriptEnabled = true,
                            isZoomEnabled = false,
                            supportedExternalUrls = supportedExternalUrls,
                            tokenRefreshLabel = "Job Ad - token refresh",
                            isPullToRefreshEnabled = false,
                            isTokenRefreshEnabled = true,
                            errorMessage = webViewErrorMessage,
                            onMessageReceived = onMessageReceived,
                            onSessionExpired = onWebViewExpired,
                            onOpenUri = onOpenUri,
                        )
                    }
                }
            }
        } else {
            // This path passes loading, authorization and apply-finished flags plus an error
            // callback instead of a toolbar, with no extra bottom padding.
            WebViewScreen(
                config = config,
                texts = errorTexts,
                isJavaScriptEnabled = true,
                isAuthorized = isWebViewExpired,
                isLoading = isLoadingOverride,
                isZoomEnabled = false,
                isTokenRefreshEnabled = true,
                isApplyFinished = isApplyFinished,
                bottomPadding = 0,
                onMessageReceived = onMessageReceived,
                onErrorReceived = onErrorReceived,
                onOpenUri = onOpenUri,
            )
        }
    }
}

/**
 * Calls [onApplyFinished] whenever an "apply-finished" local broadcast is received
 * while this composable is in the composition.
 */
@Composable
private fun RegisterApplyBroadcastReceiver(
    context: Context,
    onApplyFinished: () -> Unit,
) {
    // Keyed on Unit, so registration happens once per entry into the composition. The context and
    // onApplyFinished captured at that point stay in use even if later recompositions pass
    // different ones.
    DisposableEffect(Unit) {
        val receiver = ApplyFinishedReceiver(
            onApplyFinished = onApplyFinished,
        )

        // Only broadcasts whose action is exactly "apply-finished" reach the receiver, so the
        // sender must use the same string.
        LocalBroadcastManager.getInstance(context).registerReceiver(
            /* receiver = */ receiver,
            /* filter = */ IntentFilter("apply-finished"),
        )

        // Compose calls dispose when this composable leaves the composition, which unregisters the
        // same receiver from the same context's manager.
        return@DisposableEffect ApplyFinishedDisposable(
            context = context,
            receiver = receiver,
        )
    }
}
