/*
 * Assembles SCLogOutUseCase from thirteen collaborators held in a Toothpick scope. They cover
 * session and user state, three other use cases that delete applications, attachments and
 * favourites, a VoidCommandUseCase, preference and onboarding stores, an analytics tracker, a
 * screen lifecycle listener, a web view helper, feature-module cleanup and the token-refresh
 * timestamp holder. createInstance resolves each one from the scope returned by getTargetScope and
 * passes them to the constructor in its parameter order. All flags are false, so each request
 * builds a new unscoped instance.
 */
package com.stepstone.base.domain.interactor;

import app.repository.ListingAnalyticsTracker;
import app.repository.OnboardingStateStore;
import app.repository.PreferencesStore;
import app.repository.ScreenLifecycleListener;
import app.repository.UserRepository;

import ce.TimestampOfTokenRefreshHolder;

import com.stepstone.base.core.common.os.SCWebViewUtil;
import com.stepstone.base.domain.interactor.logout.SCFeatureModulesLogOutCleanUp;
import com.stepstone.base.util.SCSessionUtil;

import toothpick.Factory;
import toothpick.Scope;

public final class SCLogOutUseCase__Factory implements Factory<SCLogOutUseCase> {
  @Override
  public SCLogOutUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SCSessionUtil sessionUtil = targetScope.getInstance(SCSessionUtil.class);
    UserRepository userRepository = targetScope.getInstance(UserRepository.class);
    // The nested use cases are themselves resolved through the scope, so their own bindings or
    // factories decide whether they are shared or built fresh.
    SCDeleteAllApplicationsUseCase deleteAllApplicationsUseCase = targetScope.getInstance(SCDeleteAllApplicationsUseCase.class);
    SCDeleteAttachmentsDirectoryUseCase deleteAttachmentsDirectoryUseCase = targetScope.getInstance(SCDeleteAttachmentsDirectoryUseCase.class);
    SCRemoveFavouritesOnLogoutUseCase removeFavouritesOnLogoutUseCase = targetScope.getInstance(SCRemoveFavouritesOnLogoutUseCase.class);
    // The VoidCommandUseCase is held under the name threadTransformer and is resolved by class
    // like the rest.
    VoidCommandUseCase threadTransformer = targetScope.getInstance(VoidCommandUseCase.class);
    PreferencesStore preferencesStore = targetScope.getInstance(PreferencesStore.class);
    OnboardingStateStore onboardingStateStore = targetScope.getInstance(OnboardingStateStore.class);
    ListingAnalyticsTracker analyticsTracker = targetScope.getInstance(ListingAnalyticsTracker.class);
    ScreenLifecycleListener screenLifecycleListener = targetScope.getInstance(ScreenLifecycleListener.class);
    SCWebViewUtil webViewUtil = targetScope.getInstance(SCWebViewUtil.class);
    SCFeatureModulesLogOutCleanUp featureModulesLogOutCleanUp = targetScope.getInstance(SCFeatureModulesLogOutCleanUp.class);
    TimestampOfTokenRefreshHolder timestampOfTokenRefreshHolder = targetScope.getInstance(TimestampOfTokenRefreshHolder.class);
    // A failure in any of the thirteen lookups propagates out of createInstance before the
    // constructor runs.
    return new SCLogOutUseCase(sessionUtil, userRepository, deleteAllApplicationsUseCase, deleteAttachmentsDirectoryUseCase, removeFavouritesOnLogoutUseCase, threadTransformer, preferencesStore, onboardingStateStore, analyticsTracker, screenLifecycleListener, webViewUtil, featureModulesLogOutCleanUp, timestampOfTokenRefreshHolder);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
