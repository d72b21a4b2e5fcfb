/*
 * Bridges Hilt-provided objects into a Toothpick module. Hilt generates the AdapterComponent entry
 * point for the application-wide component, and the module binds that component plus ten other
 * types to provider objects. Each of those providers looks AdapterComponent up through
 * DependencyLocator and calls one accessor, so every instance bound here comes from the Hilt
 * graph.
 */
package com.stepstone.installed.di

import com.stepstone.apply.usecase.ApplyFlowUseCase
import com.stepstone.basewebview.authenticatedwebview.AuthenticatedWebView
import com.stepstone.basewebview.usecase.WebViewNotificationsUseCase
import com.stepstone.capability.network.api.authorization.AuthorisationProgressState
import com.stepstone.jobapplication.reportadcontent.GetReportThirdPartyContentUrlUseCase
import com.stepstone.profile.attachments.repository.networking.AttachmentsNetworkingRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent as ApplicationComponent
import localization.LocalizationRepository
import thirdparty.ThirdPartyService
import token.TokenMigrationSource
import toothpick.config.Module
import toothpick.ktp.binding.CanBeNamed
import webview.WebView

class HiltAdapterModule : Module() {

    /**
     * Installed in SingletonComponent, imported as ApplicationComponent, so
     * EntryPointAccessors.fromApplication can reach it; each accessor needs a matching Hilt
     * binding or Hilt's build step fails.
     */
    @EntryPoint
    @InstallIn(ApplicationComponent::class)
    interface AdapterComponent {
        fun provideAdapterCore(): LocalizationRepository
        fun provideAuthorisationProgressState(): AuthorisationProgressState
        fun provideThirdPartyService(): ThirdPartyService
        fun provideAuthenticatedWebView(): AuthenticatedWebView
        fun provideWebViewNotificationsUseCase(): WebViewNotificationsUseCase
        fun provideAttachmentsNetworkingRepository(): AttachmentsNetworkingRepository
        fun provideWebView(): WebView
        fun provideApplyFlowUseCase(): ApplyFlowUseCase
        fun provideReportThirdPartyContentUrlUseCase(): GetReportThirdPartyContentUrlUseCase
        fun provideProfileComponent(): TokenMigrationSource
    }

    init {
        // Bound as a singleton, so Toothpick invokes AdapterComponentProvider at most once per
        // scope holding this module and reuses that component afterwards.
        CanBeNamed(bind(AdapterComponent::class.java))
            .toProviderInstance(AdapterComponentProvider)
            .providesSingleton()

        // The remaining bindings omit providesSingleton, so their provider runs on every injection
        // and any sharing of instances depends on how the Hilt-side binding is scoped.
        CanBeNamed(bind(TokenMigrationSource::class.java))
            .toProviderInstance(ProfileComponentProvider)

        CanBeNamed(bind(AttachmentsNetworkingRepository::class.java))
            .toProviderInstance(AttachmentsNetworkingRepositoryProvider)

        CanBeNamed(bind(GetReportThirdPartyContentUrlUseCase::class.java))
            .toProviderInstance(ReportThirdPartyContentUrlUseCaseProvider)

        CanBeNamed(bind(LocalizationRepository::class.java)).
        toProviderInstance(AdapterCoreProvider)

        CanBeNamed(bind(ThirdPartyService::class.java))
            .toProviderInstance(ThirdPartyServiceProvider)

        CanBeNamed(bind(ApplyFlowUseCase::class.java))
            .toProviderInstance(ApplyFlowUseCaseProvider)

        CanBeNamed(bind(AuthenticatedWebView::class.java))
            .toProviderInstance(AuthenticatedWebViewProvider)

        CanBeNamed(bind(WebView::class.java))
            .toProviderInstance(WebViewProvider)

        CanBeNamed(bind(AuthorisationProgressState::class.java))
            .toProviderInstance(AuthorisationProgressStateProvider)

        CanBeNamed(bind(WebViewNotificationsUseCase::class.java))
            .toProviderInstance(WebViewNotificationsUseCaseProvider)
    }
}
