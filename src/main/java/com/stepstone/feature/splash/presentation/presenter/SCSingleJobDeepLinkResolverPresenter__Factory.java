/*
 * Builds an SCSingleJobDeepLinkResolverPresenter for the Toothpick injector by looking up each of
 * its eight collaborators in the scope it is asked from and passing them to the constructor.
 * createInstance calls getTargetScope first, which hands back the same scope, so every lookup runs
 * against the caller's scope and its parents. All annotation queries answer false, so the injector
 * treats the presenter as unscoped and builds a fresh one on each request rather than caching it.
 */
package com.stepstone.feature.splash.presentation.presenter;

import com.stepstone.base.domain.interactor.FetchAndPersistListingUseCase;
import com.stepstone.base.domain.interactor.SCOneClickApplyResponseResolverUseCase;
import com.stepstone.base.domain.interactor.UserEventEmitDeepLinkCidUseCase;
import com.stepstone.base.util.SCUriUtil;
import com.stepstone.feature.splash.domain.interactor.SCJobDeepLinkActionResolverUseCase;

import com.stepstone.feature.splash.domain.repository.SplashEventTrackingRepository;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.ErrorReporter;
import app.repository.ListingAnalyticsTracker;

public final class SCSingleJobDeepLinkResolverPresenter__Factory implements Factory<SCSingleJobDeepLinkResolverPresenter> {
  @Override
  public SCSingleJobDeepLinkResolverPresenter createInstance(Scope scope) {
    // Resolving through getTargetScope keeps the lookups in the scope the injector assigns to this
    // type, which here is the calling scope itself.
    Scope targetScope = getTargetScope(scope);
    ErrorReporter errorReporter = targetScope.getInstance(ErrorReporter.class);
    SCJobDeepLinkActionResolverUseCase scJobDeepLinkActionResolverUseCase = targetScope.getInstance(SCJobDeepLinkActionResolverUseCase.class);
    FetchAndPersistListingUseCase fetchAndPersistListingUseCase = targetScope.getInstance(FetchAndPersistListingUseCase.class);
    SCOneClickApplyResponseResolverUseCase scOneClickApplyResponseResolverUseCase = targetScope.getInstance(SCOneClickApplyResponseResolverUseCase.class);
    UserEventEmitDeepLinkCidUseCase userEventEmitDeepLinkCidUseCase = targetScope.getInstance(UserEventEmitDeepLinkCidUseCase.class);
    ListingAnalyticsTracker listingAnalyticsTracker = targetScope.getInstance(ListingAnalyticsTracker.class);
    // The SplashEventTrackingRepository instance is held in a variable named deepLinkRouter and
    // goes in as the seventh constructor argument.
    SplashEventTrackingRepository deepLinkRouter = targetScope.getInstance(SplashEventTrackingRepository.class);
    SCUriUtil scUriUtil = targetScope.getInstance(SCUriUtil.class);
    // Arguments go in the constructor's declared order; if any lookup above throws, this line is
    // never reached and no presenter is created.
    SCSingleJobDeepLinkResolverPresenter singleJobDeepLinkResolverPresenter = new SCSingleJobDeepLinkResolverPresenter(errorReporter, scJobDeepLinkActionResolverUseCase, fetchAndPersistListingUseCase, scOneClickApplyResponseResolverUseCase, userEventEmitDeepLinkCidUseCase, listingAnalyticsTracker, deepLinkRouter, scUriUtil);
    return singleJobDeepLinkResolverPresenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
