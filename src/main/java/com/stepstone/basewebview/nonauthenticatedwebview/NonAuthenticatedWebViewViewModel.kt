/*
 * Runs the shared web view handling from BaseWebViewViewModel with no cookie or authorisation
 * step. Its onStart only moves the view state from loading to content loaded, leaving isLoading
 * true when the state is not authorised. Any exception in that step becomes GeneralError, and
 * reportErrors is not used.
 */
package com.stepstone.basewebview.nonauthenticatedwebview

import androidx.lifecycle.viewModelScope
import com.stepstone.base.core.common.os.SCDateProvider
import com.stepstone.basewebview.presentation.BaseWebViewViewModel
import com.stepstone.basewebview.presentation.ViewError
import com.stepstone.basewebview.usecase.JavaBridgeEventConfirmationUseCase
import com.stepstone.basewebview.usecase.WebViewTrackingUseCase
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject
import app.contracts.FeatureResolver as FeatureConfigService
import service.TrackingService
import com.stepstone.basewebview.service.UserAgentProviderService

internal class NonAuthenticatedWebViewViewModel @Inject constructor(
    userAgentProviderService: UserAgentProviderService,
    featureConfigService: FeatureConfigService,
    dateProvider: SCDateProvider,
    webViewTrackingUseCase: WebViewTrackingUseCase,
    trackingService: TrackingService,
    javaBridgeEventConfirmationUseCase: JavaBridgeEventConfirmationUseCase
) : BaseWebViewViewModel(
    userAgentProviderService,
    featureConfigService,
    dateProvider,
    trackingService,
    webViewTrackingUseCase,
    javaBridgeEventConfirmationUseCase
) {

    override fun onStart(url: String?, reportErrors: Boolean) {
        // A start is ignored while an error is set, so an errored view stays that way until the
        // error field is null again.
        if (viewState.value.error != null) return
        viewModelScope.launch {
            with(viewState) {
                // Loading is shown and any earlier error is dropped before the authorised check.
                update { it.copy(isLoading = true, error = null) }
                try {
                    // An authorised state gives isLoading false; otherwise isContentLoaded is true
                    // and isLoading stays true.
                    update { if (viewState.value.isAuthorised()) it.copy(isContentLoaded = true, isLoading = false) else it.copy(isContentLoaded = true, isLoading = true) }
                } catch (e: Exception) {
                    timber.log.Timber.w(e)
                    update { it.copy(isContentLoaded = false, isLoading = false, error = ViewError.GeneralError) }
                }
            }
        }
    }
}
