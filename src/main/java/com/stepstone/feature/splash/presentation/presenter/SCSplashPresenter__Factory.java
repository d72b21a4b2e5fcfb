/*
 * Assembles an SCSplashPresenter for Toothpick from twelve collaborators, each fetched from the
 * requesting scope. These are a deep-link service, an analytics tracker, app config, a preferences
 * store, a user provider, a personalized text provider and several use cases. getTargetScope
 * returns its argument unchanged, so lookups resolve in the caller's scope and then its parents.
 * Because every annotation flag is false, the injector does not cache the result and each request
 * creates a new presenter. Whether the collaborators themselves are shared depends on their own
 * bindings.
 */
package com.stepstone.feature.splash.presentation.presenter;

import com.stepstone.base.domain.interactor.SCCheckUserStatusUseCase;
import com.stepstone.base.domain.interactor.SCCreateFirstRecentSearchInDatabaseUseCase;
import com.stepstone.base.domain.interactor.SCGetRecentSearchUseCase;
import com.stepstone.base.domain.interactor.ScheduleLoginNotificationUseCase;
import com.stepstone.base.domain.interactor.UserEventEmitDeepLinkCidUseCase;
import com.stepstone.base.presentation.personalization.SCPersonalizedTextProvider;
import com.stepstone.base.util.SCUserProvider;
import com.stepstone.feature.splash.domain.interactor.SCInitApplicationOnSplashScreenUseCase;

import toothpick.Factory;
import toothpick.Scope;

import app.contracts.DeepLinkingService;
import app.repository.AppConfig;
import app.repository.ListingAnalyticsTracker;
import app.repository.PreferencesStore;

public final class SCSplashPresenter__Factory implements Factory<SCSplashPresenter> {
  @Override
  public SCSplashPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DeepLinkingService deepLinkingService = targetScope.getInstance(DeepLinkingService.class);
    ListingAnalyticsTracker listingAnalyticsTracker = targetScope.getInstance(ListingAnalyticsTracker.class);
    AppConfig appConfig = targetScope.getInstance(AppConfig.class);
    SCInitApplicationOnSplashScreenUseCase initApplicationUseCase = targetScope.getInstance(SCInitApplicationOnSplashScreenUseCase.class);
    SCPersonalizedTextProvider personalizedTextProvider = targetScope.getInstance(SCPersonalizedTextProvider.class);
    PreferencesStore preferencesStore = targetScope.getInstance(PreferencesStore.class);
    SCUserProvider scUserProvider = targetScope.getInstance(SCUserProvider.class);
    SCCheckUserStatusUseCase scCheckUserStatusUseCase = targetScope.getInstance(SCCheckUserStatusUseCase.class);
    SCGetRecentSearchUseCase scGetRecentSearchUseCase = targetScope.getInstance(SCGetRecentSearchUseCase.class);
    UserEventEmitDeepLinkCidUseCase userEventEmitDeepLinkCidUseCase = targetScope.getInstance(UserEventEmitDeepLinkCidUseCase.class);
    ScheduleLoginNotificationUseCase scheduleLoginNotificationUseCase = targetScope.getInstance(ScheduleLoginNotificationUseCase.class);
    // The lookups run in sequence; the first one that cannot be satisfied throws, and the
    // remaining lookups and the constructor call below are skipped.
    SCCreateFirstRecentSearchInDatabaseUseCase createFirstRecentSearchInDatabaseUseCase = targetScope.getInstance(SCCreateFirstRecentSearchInDatabaseUseCase.class);
    // The argument list mirrors the constructor's parameter order exactly, so adding a dependency
    // to the presenter means adding a lookup above and inserting it at the matching position here.
    SCSplashPresenter scSplashPresenter = new SCSplashPresenter(deepLinkingService, listingAnalyticsTracker, appConfig, initApplicationUseCase, personalizedTextProvider, preferencesStore, scUserProvider, scCheckUserStatusUseCase, scGetRecentSearchUseCase, userEventEmitDeepLinkCidUseCase, scheduleLoginNotificationUseCase, createFirstRecentSearchInDatabaseUseCase);
    return scSplashPresenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the incoming scope, rather than a parent or the root, keeps this presenter tied to
    // the scope that asked for it.
    return scope;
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
  public boolean hasSingletonAnnotation() {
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
}
