/*
 * Drives the state of a web view whose pages need the user's cookies, building on
 * BaseWebViewViewModel. On start it syncs cookies for the URL and maps each failure kind to a
 * ViewError in the view state. After each page load it stores cookies, and on clearing it resets
 * the cookie manager. Both authorisation hooks use the one injected AuthorisationProgressState:
 * one calls finish and the other suspends in awaitFinished.
 */
package com.stepstone.basewebview.authenticatedwebview

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.stepstone.base.core.common.os.SCDateProvider
import com.stepstone.basewebview.presentation.BaseWebViewViewModel
import com.stepstone.basewebview.presentation.ViewError
import com.stepstone.basewebview.usecase.JavaBridgeEventConfirmationUseCase
import com.stepstone.basewebview.usecase.WebViewTrackingUseCase
import com.stepstone.capability.network.api.authorization.AuthorisationProgressState
import config.WebViewConfig
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject
import app.contracts.FeatureResolver as FeatureConfigService
import service.TrackingService
import com.stepstone.basewebview.service.UserAgentProviderService

internal class AuthenticatedWebViewViewModel @Inject constructor(
    private val cookieManagerService: CookieManagerService,
    private val authorisationProgressState: AuthorisationProgressState,
    userAgentProviderService: UserAgentProviderService,
    featureConfigService: FeatureConfigService,
    dateProvider: SCDateProvider,
    trackingService: TrackingService,
    webViewTrackingUseCase: WebViewTrackingUseCase,
    javaBridgeEventConfirmationUseCase: JavaBridgeEventConfirmationUseCase
) : BaseWebViewViewModel(
    userAgentProviderService,
    featureConfigService,
    dateProvider,
    trackingService,
    webViewTrackingUseCase,
    javaBridgeEventConfirmationUseCase
) {

    override fun resetAuthorisation() {
        authorisationProgressState.finish()
    }

    override fun onPageLoaded(webViewConfig: WebViewConfig, url: String?, isFirstLoad: Boolean) {
        // The base handling runs first, then cookie storing runs in its own coroutine so the
        // caller is not held up.
        super.onPageLoaded(webViewConfig, url, isFirstLoad)
        viewModelScope.launch {
            // A null URL stores nothing, and a page whose host string differs from loadUri's host,
            // such as after a redirect, is skipped.
            if (url != null) {
                // Only pages on the configured host have their cookies stored
                if (Uri.parse(url).host == webViewConfig.loadUri.host) {
                    cookieManagerService.storeCookies(url)
                }
            }
        }
    }

    override fun onCleared() {
        cookieManagerService.reset()
        super.onCleared()
    }

    override suspend fun waitForAuthorisation() {
        authorisationProgressState.awaitFinished()
    }

    override fun onStart(url: String?, reportErrors: Boolean) {
        // A start is ignored while an error is set, so a failed view keeps its error until that
        // field is null again.
        if (viewState.value.error != null) return
        viewModelScope.launch {
            with(viewState) {
                update { it.copy(isLoading = true, error = null) }
                try {
                    url?.let {
                        // With a null URL no sync happens, and the state goes straight to the
                        // authorised check.
                        cookieManagerService.syncCookies(it)
                    }
                    // If the state is not authorised, isContentLoaded becomes true but isLoading
                    // stays true.
                    update { if (viewState.value.isAuthorised()) it.copy(isContentLoaded = true, isLoading = false) else it.copy(isContentLoaded = true, isLoading = true) }
                } catch (e: CookieManagerService.CookieException) {
                    timber.log.Timber.w(e)
                    update { it.copy(isContentLoaded = false, isLoading = false, error = ViewError.CookieError) }
                } catch (e: CookieManagerService.AuthorisationException) {
                    if (reportErrors) {
                        timber.log.Timber.w(e)
                        update { it.copy(isContentLoaded = false, isLoading = false, error = ViewError.GeneralError) }
                    } else {
                        update { it.copy(isContentLoaded = true, isLoading = true) }
                    }
                } catch (e: Exception) {
                    timber.log.Timber.w(e)
                    update { it.copy(isContentLoaded = false, isLoading = false, error = ViewError.GeneralError) }
                }
            }
        }
    }
}
