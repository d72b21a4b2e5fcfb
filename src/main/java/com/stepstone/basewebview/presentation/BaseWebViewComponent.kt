/*
 * Builds a web view screen on top of a view model. The public composable collects the view model's
 * state and forwards to the view model the initial setup, URL or header reloads, commands, refresh
 * requests, lifecycle start events and bridge messages, then passes the state to a private UI
 * composable. That UI draws the web container, a loading overlay and error views, choosing among
 * them by state and config. Status events from the container pass through handleComponentEvent,
 * which sends each one to the view model, the caller's status listener, the dismiss callback, or a
 * mix of these.
 */
package com.stepstone.basewebview.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import callback.WebViewCallback
import com.stepstone.capability.designkit.component.complex.webview.WebViewContainer
import com.stepstone.capability.designkit.component.complex.webview.model.CommandState
import com.stepstone.capability.designkit.component.complex.webview.model.JavaBridgeEvent
import com.stepstone.capability.designkit.component.complex.webview.model.WebViewMessage
import com.stepstone.capability.designkit.component.complex.webview.model.WebViewStatus
import components.AnimationSource
import components.AnimationView
import components.DesignText
import components.DesignTextStyle
import components.TextColor
import config.BaseWebViewConfig
import dialog.WebViewDialog
import errorview.ErrorStyle
import errorview.ErrorView
import locals.LocalWebViewCallbacks
import modifier.interactionEnabled
import theme.ColorTokens
import theme.Spacing
import theme.designColor

@Composable
fun BaseWebViewComponent(
    viewModel: BaseWebViewViewModel,
    baseWebViewConfig: BaseWebViewConfig,
    commandState: CommandState,
    screenName: String? = null,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    webViewDialog: WebViewDialog? = null,
    onMessageReceived: (WebViewMessage) -> Unit,
    onNoContent: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onViewStateChange: ((ViewState) -> Unit)? = null,
    onWebViewStatusChange: (WebViewStatus) -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state value recomposes
    // everything below.
    val uiState by viewModel.viewState.collectAsStateWithLifecycle()

    // Read on every composition, but the remembered webViewCallback keeps the value from the
    // composition in which it was created.
    val allowedCallbacks = LocalWebViewCallbacks.current.allowedCallbacks
    // Remembered so the status handler keeps the same identity across recompositions until one of
    // these four keys changes.
    val handleEvent = remember(viewModel, onDismiss, baseWebViewConfig, onWebViewStatusChange) {
        { event: WebViewStatus -> handleComponentEvent(baseWebViewConfig, viewModel, event, onWebViewStatusChange, onDismiss) }
    }

    // Keyed on Unit, so initialize runs once when the component enters composition and not when
    // the config later changes.
    LaunchedEffect(Unit) {
        viewModel.initialize(baseWebViewConfig.webViewSettings)
    }

    // Also runs on first composition, then again each time the URL or the headers change.
    LaunchedEffect(baseWebViewConfig.webViewSettings.url, baseWebViewConfig.webViewSettings.headers) {
        viewModel.load(baseWebViewConfig.webViewSettings)
    }

    // Keyed on Unit, so this collector keeps the onMessageReceived from the first composition for
    // as long as the component stays composed.
    LaunchedEffect(Unit) {
        viewModel.messages.collect { message ->
            onMessageReceived(message)
        }
    }

    // Relaunches only when the command changes by equality, so issuing an equal command twice in a
    // row is not forwarded twice.
    LaunchedEffect(key1 = commandState.command) {
        viewModel.onCommand(commandState.command)
    }

    // The effect exists only when a listener is given, and it reports the initial state as well as
    // each later distinct state.
    onViewStateChange?.let { onChange ->
        LaunchedEffect(uiState) {
            onChange(uiState)
        }
    }

    // Refresh fires on a change to true; if the flag stays true, no second refresh runs until it
    // goes false and then true again.
    LaunchedEffect(key1 = commandState.shouldRefresh) {
        if (commandState.shouldRefresh) {
            viewModel.onRefresh()
        }
    }

    // Registering on a lifecycle that has already started delivers ON_START at once, and every
    // return to the foreground calls trackScreen again.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> viewModel.trackScreen(screenName, baseWebViewConfig.trackCloseScreen)
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Keyed only on viewModel, so the same callback object is handed to the container across
    // recompositions.
    val webViewCallback = remember(viewModel) {
        object : WebViewCallback {

            override fun onMessage(webViewMessage: WebViewMessage) {
                viewModel.onWebViewMessage(webViewMessage, allowedCallbacks)
            }

            override fun onMessageError(message: WebViewMessage) {
                viewModel.onWebViewMessageError(message)
            }
        }
    }

    BaseWebViewUi(
        baseWebViewConfig = baseWebViewConfig,
        webViewDialog = webViewDialog,
        onNoContent = onNoContent,
        onDismiss = onDismiss,
        onClose = viewModel::terminateFlow,
        onRetry = viewModel::onRefresh,
        onJavaBridgeEvent = viewModel::onJavaBridgeEvent,
        callback = webViewCallback,
        viewState = uiState,
        onWebViewStatusChange = handleEvent,
    )
}

@Composable
private fun BaseWebViewUi(
    baseWebViewConfig: BaseWebViewConfig,
    webViewDialog: WebViewDialog? = null,
    onNoContent: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onClose: () -> Unit = {},
    onRetry: () -> Unit = {},
    onJavaBridgeEvent: (JavaBridgeEvent) -> Unit,
    callback: WebViewCallback,
    viewState: ViewState,
    onWebViewStatusChange: (WebViewStatus) -> Unit,
) {
    // While loading, the whole content is drawn at half opacity and false is passed to
    // interactionEnabled.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .interactionEnabled(!viewState.isLoading)
            .alpha(if (viewState.isLoading) 0.5f else 1f),
        contentAlignment = Alignment.Center,
    ) {
        // The container is shown only when webViewData is non-null and isWebViewVisible is true.
        // Its CommandState is rebuilt from the view state on each composition.
        viewState.webViewData?.takeIf { viewState.isWebViewVisible }?.let { url ->
            WebViewContainer(
                url = url,
                commandState = CommandState(
                    command = viewState.command,
                    shouldRefresh = viewState.shouldRefresh,
                ),
                callback = callback,
                onWebViewStatusChange = onWebViewStatusChange,
                onJavaBridgeEvent = onJavaBridgeEvent,
                webViewOverride = webViewDialog,
            )
        }

        // Both flags are needed. The loading view is drawn after the container, so it covers it.
        if (viewState.isLoading && baseWebViewConfig.showLoading) {
            LoadingView(
                animationRes = baseWebViewConfig.loadingAnimation,
                message = baseWebViewConfig.loadingMessage,
            )
        }

        // Errors are handed to the caller unless the web view settings ask for them to be shown here
        if (!baseWebViewConfig.webViewSettings.showErrors && viewState.error != null) {
            // Called from composition, so it runs again on every recomposition while an error
            // stays set.
            onNoContent()
        } else {
            // For example, an Offline error with showErrors on draws the offline style with the
            // offline header, and its button calls onRetry.
            when (viewState.error) {
                ErrorType.Empty -> ErrorView(
                    style = ErrorStyle.Default,
                    header = baseWebViewConfig.dialogConfig.noContentHeader,
                )

                ErrorType.Offline -> ErrorView(
                    style = ErrorStyle.Offline,
                    header = baseWebViewConfig.dialogConfig.offlineHeader,
                    body = baseWebViewConfig.dialogConfig.errorBody,
                    onCtaButtonClick = { onRetry() },
                )

                ErrorType.General -> ErrorView(
                    style = ErrorStyle.Default,
                    header = baseWebViewConfig.dialogConfig.errorHeader,
                    body = baseWebViewConfig.dialogConfig.errorBody,
                    onCtaButtonClick = { onRetry() },
                )

                // Any other error value draws nothing here.
                null -> Unit

                else -> Unit
            }
        }

        // Applies only while an error is set. With both flags set, onClose runs on every composition
        // of this block, and the error view is drawn over the content.
        if (baseWebViewConfig.closeOnError && baseWebViewConfig.webViewSettings.showErrors && viewState.error != null) {
            onClose()
            // Its button retries first and then dismisses.
            ErrorView(
                style = ErrorStyle.Default,
                header = baseWebViewConfig.dialogConfig.errorHeader,
                body = baseWebViewConfig.dialogConfig.errorBody,
                onCtaButtonClick = {
                    onRetry()
                    onDismiss()
                },
            )
        }
    }
}

@Composable
private fun LoadingView(
    animationRes: Int,
    message: String?,
) {
    // The default background fills the screen, which hides the web content while the loading view
    // is shown.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(designColor(ColorTokens.Background.Default)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AnimationView(
            modifier = Modifier.requiredSize(100.dp),
            lottieFile = AnimationSource(animationRes),
        )
        // A null or blank message shows only the animation. Other text is centred and capped at
        // two lines.
        if (!message.isNullOrBlank()) {
            DesignText(
                modifier = Modifier.padding(horizontal = Spacing.Horizontal.regular),
                text = message,
                style = DesignTextStyle.Body(TextColor.PRIMARY).apply {
                    maxLines = 2
                    textAlign = TextAlign.Center
                },
            )
        }
    }
}

/**
 * Routes each status. AccessRestricted and Loaded go only to the view model. LoadError goes to the
 * view model first and then to the caller. Started and Finished go only to the caller. Closed
 * reaches the view model and then onDismiss, but never the caller's status listener.
 */
private fun handleComponentEvent(
    baseWebViewConfig: BaseWebViewConfig,
    viewModel: BaseWebViewViewModel,
    event: WebViewStatus,
    onEvent: (WebViewStatus) -> Unit,
    onDismiss: () -> Unit,
) = when (event) {
    is WebViewStatus.AccessRestricted -> viewModel.onAccessRestricted(event.restrictAccess)
    is WebViewStatus.LoadError -> {
        // The URL that failed and loadErrorFromWrongUrl are passed along with the settings, so the
        // view model can judge the failure against the configured page.
        viewModel.onLoadError(
            baseWebViewConfig.webViewSettings,
            event.errorUrl,
            baseWebViewConfig.loadErrorFromWrongUrl,
        )
        onEvent(event)
    }

    is WebViewStatus.Started,
    WebViewStatus.Finished,
    -> onEvent(event)

    WebViewStatus.Loaded -> viewModel.onLoaded()
    WebViewStatus.Closed -> {
        viewModel.onClosed()
        onDismiss()
    }

    is WebViewStatus.Ready -> {
        // The caller hears Ready before the view model handles the ready message.
        onEvent(event)
        viewModel.onReady(event.readyMessage)
    }
}
