package com.stepstone.installed;

import android.app.Application;
import android.app.Service;

import applyflow.ApplyFlowTrackingRepository;

import com.stepstone.apply.repository.networking.ApplyFlowNetworkRepository;
import com.stepstone.apply.usecase.ApplyFlowUseCase;
import com.stepstone.base.core.tracking.SCTrackingSessionManager;
import com.stepstone.base.core.tracking.web.AdobeCatalystWebTrackingProvider;
import com.stepstone.basewebview.authenticatedwebview.AuthenticatedWebView;
import com.stepstone.basewebview.usecase.WebViewNotificationsUseCase;
import com.stepstone.capability.network.api.authorization.AuthorisationProgressState;
import com.stepstone.capability.network.internal.token.SharedPrefsTokenDataStore;
import com.stepstone.capability.network.internal.token.TokenStoreImpl;
import com.stepstone.installed.harmonizedappadapters.LegacyLocalizationRepository;
import com.stepstone.installed.harmonizedappadapters.WebViewNotificationsRepositoryImpl;
import com.stepstone.installed.harmonizedappadapters.util.event.WebViewEventNotificationJSCommandGeneratorImpl;
import com.stepstone.jobapplication.reportadcontent.GetReportThirdPartyContentUrlUseCase;
import com.stepstone.profile.attachments.repository.networking.AttachmentsNetworkingRepository;

import app.repository.FileUploadRepository;
import config.HostConfig;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

import java.util.Collections;
import java.util.Set;

import localization.LocalizationRepository;
import locator.DependencyLocator;
import thirdparty.ThirdPartyService;
import token.TokenMigrationSource;
import webview.WebView;

/**
 * The application's Hilt component, written by hand in the shape Dagger generates for
 * HiltApplication_HiltComponents$SingletonC (no annotation processor runs in this build):
 * builder().applicationContextModule(..).build().
 *
 * <p>HiltAdapterModule.AdapterComponent hands the harmonised modules' objects to Toothpick. They
 * are built here from the legacy app's classes, which come from the application's Toothpick scope
 * (DependencyLocator): so they are asked for only after InstalledScopeConfiguration has installed
 * the modules, as the adapter's providers do. The component's singletons are kept here, once.
 */
public final class ApplicationComponentFactory extends HiltApplication_HiltComponents$SingletonC {

  private final ApplicationContextModule applicationContextModule;

  private AuthorisationProgressState authorisationProgressState;

  private WebViewNotificationsUseCase webViewNotificationsUseCase;

  private AdobeCatalystWebTrackingProvider webTrackingProvider;

  private TokenMigrationSource tokenMigrationSource;

  private HarmonisedWebView webView;

  private HarmonisedThirdPartyService thirdPartyService;

  private ApplicationComponentFactory(ApplicationContextModule applicationContextModule) {
    this.applicationContextModule = applicationContextModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * HiltApplication declares no Hilt-injected members: its @Inject fields are set from the
   * Toothpick root scope by SCBaseApplication.onCreate, after this runs.
   */
  @Override
  public void injectHiltApplication(HiltApplication hiltApplication) {
  }

  /** No module contributes the flag, so Hilt's fragment getContext() fix stays on. */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  @Override
  public LocalizationRepository provideAdapterCore() {
    return DependencyLocator.get(LegacyLocalizationRepository.class);
  }

  @Override
  public synchronized AuthorisationProgressState provideAuthorisationProgressState() {
    if (authorisationProgressState == null) {
      authorisationProgressState = new AuthorisationProgressState();
    }
    return authorisationProgressState;
  }

  @Override
  public synchronized ThirdPartyService provideThirdPartyService() {
    if (thirdPartyService == null) {
      thirdPartyService = new HarmonisedThirdPartyService();
    }
    return thirdPartyService;
  }

  @Override
  public AuthenticatedWebView provideAuthenticatedWebView() {
    return harmonisedWebView();
  }

  @Override
  public WebView provideWebView() {
    return harmonisedWebView();
  }

  @Override
  public synchronized WebViewNotificationsUseCase provideWebViewNotificationsUseCase() {
    if (webViewNotificationsUseCase == null) {
      webViewNotificationsUseCase = new WebViewNotificationsUseCase(
          new WebViewEventNotificationJSCommandGeneratorImpl(), new WebViewNotificationsRepositoryImpl());
    }
    return webViewNotificationsUseCase;
  }

  @Override
  public AttachmentsNetworkingRepository provideAttachmentsNetworkingRepository() {
    return new AttachmentsNetworkingRepository(DependencyLocator.get(FileUploadRepository.class));
  }

  @Override
  public ApplyFlowUseCase provideApplyFlowUseCase() {
    return new ApplyFlowUseCase(
        new ApplyFlowNetworkRepository(provideAdapterCore(), DependencyLocator.get(HostConfig.class)),
        DependencyLocator.get(ApplyFlowTrackingRepository.class),
        webTrackingProvider());
  }

  @Override
  public GetReportThirdPartyContentUrlUseCase provideReportThirdPartyContentUrlUseCase() {
    return new GetReportThirdPartyContentUrlUseCase(DependencyLocator.get(HostConfig.class));
  }

  /** The network kit's token store, which the legacy tokens are moved into. */
  @Override
  public synchronized TokenMigrationSource provideProfileComponent() {
    if (tokenMigrationSource == null) {
      tokenMigrationSource = new TokenStoreImpl(new SharedPrefsTokenDataStore(application()));
    }
    return tokenMigrationSource;
  }

  private synchronized AdobeCatalystWebTrackingProvider webTrackingProvider() {
    if (webTrackingProvider == null) {
      webTrackingProvider = new AdobeCatalystWebTrackingProvider(DependencyLocator.get(SCTrackingSessionManager.class));
    }
    return webTrackingProvider;
  }

  private synchronized HarmonisedWebView harmonisedWebView() {
    if (webView == null) {
      webView = new HarmonisedWebView();
    }
    return webView;
  }

  private Application application() {
    return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
  }

  /**
   * The harmonised modules' web view component, one for the plain and the authenticated web view.
   * Its interfaces declare no members: the app only hands it on.
   */
  private static final class HarmonisedWebView implements AuthenticatedWebView {
  }

  /** The harmonised modules' third-party service; its interface declares no members. */
  private static final class HarmonisedThirdPartyService implements ThirdPartyService {
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilder() {
      @Override
      public ServiceComponentBuilder service(Service service) {
        return this;
      }

      @Override
      public ServiceComponent build() {
        return new ServiceComponent() {
        };
      }
    };
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = applicationContextModule;
      return this;
    }

    public ApplicationComponentFactory build() {
      if (applicationContextModule == null) {
        throw new IllegalStateException(ApplicationContextModule.class.getCanonicalName() + " must be set");
      }
      return new ApplicationComponentFactory(applicationContextModule);
    }
  }
}
