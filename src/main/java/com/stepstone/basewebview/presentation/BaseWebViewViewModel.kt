package com.stepstone.basewebview.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contracts.FeatureResolver as FeatureConfigService
import com.stepstone.base.core.common.os.SCDateProvider
import com.stepstone.basewebview.service.UserAgentProviderService
import com.stepstone.basewebview.usecase.JavaBridgeEventConfirmationUseCase
import com.stepstone.basewebview.usecase.WebViewTrackingUseCase
import config.WebViewConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import service.TrackingService

/**
 * The state of a web screen. [load] shows a page: the subclass starts it ([onStart]) while any
 * running authorisation is awaited ([waitForAuthorisation]); loading ends once both are done.
 */
abstract class BaseWebViewViewModel(
    protected val userAgentProviderService: UserAgentProviderService,
    protected val featureConfigService: FeatureConfigService,
    protected val dateProvider: SCDateProvider,
    protected val trackingService: TrackingService,
    protected val webViewTrackingUseCase: WebViewTrackingUseCase,
    protected val javaBridgeEventConfirmationUseCase: JavaBridgeEventConfirmationUseCase
) : ViewModel() {

    val viewState = MutableStateFlow(ViewState())

    fun load(webViewConfig: WebViewConfig) {
        webViewTrackingUseCase.resetLoadStartTime()
        viewState.update { it.copy(webViewData = webViewConfig.url, isAuthorisationPending = true) }
        onStart(webViewConfig.url, webViewConfig.showErrors)
        viewModelScope.launch {
            waitForAuthorisation()
            viewState.update { it.copy(isAuthorisationPending = false, isLoading = it.isLoading && !it.isContentLoaded) }
        }
    }

    /** Starts showing [url]; with [reportErrors] a failed authorisation is shown as an error. */
    protected abstract fun onStart(url: String?, reportErrors: Boolean)

    /** Tracks how long the page of a tracked screen took to load the first time. */
    open fun onPageLoaded(webViewConfig: WebViewConfig, url: String?, isFirstLoad: Boolean) {
        if (isFirstLoad) {
            webViewConfig.screenConfig?.let { webViewTrackingUseCase.trackScreenLoadingTime(it) }
        }
    }

    protected open suspend fun waitForAuthorisation() = Unit

    protected open fun resetAuthorisation() = Unit

    override fun onCleared() {
        resetAuthorisation()
        super.onCleared()
    }
}
