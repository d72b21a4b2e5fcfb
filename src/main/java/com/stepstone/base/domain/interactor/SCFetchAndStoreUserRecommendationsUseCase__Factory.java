/*
 * Constructs an SCFetchAndStoreUserRecommendationsUseCase out of ten dependencies fetched from the
 * Toothpick scope. They cover threading, the SCRxFactory, the recommendation and user
 * repositories, the saved listings and preferences stores, the error reporter, the session utility
 * and the listing analytics tracker.
 */
package com.stepstone.base.domain.interactor;

import com.stepstone.base.util.SCSessionUtil;
import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.ErrorReporter;
import app.repository.ListingAnalyticsTracker;
import app.repository.PreferencesStore;
import app.repository.RecommendationRepository;
import app.repository.SavedListingsStore;
import app.repository.UserRepository;

public final class SCFetchAndStoreUserRecommendationsUseCase__Factory implements Factory<SCFetchAndStoreUserRecommendationsUseCase> {
  @Override
  public SCFetchAndStoreUserRecommendationsUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.stepstone.base.domain.interactor.SCFetchAndStoreUserRecommendationsUseCase target = new com.stepstone.base.domain.interactor.SCFetchAndStoreUserRecommendationsUseCase(
        scope.getInstance(ThreadExecutor.class),
        scope.getInstance(PostExecutionThread.class),
        scope.getInstance(SCRxFactory.class),
        scope.getInstance(RecommendationRepository.class),
        scope.getInstance(SavedListingsStore.class),
        scope.getInstance(ErrorReporter.class),
        scope.getInstance(SCSessionUtil.class),
        scope.getInstance(UserRepository.class),
        scope.getInstance(PreferencesStore.class),
        scope.getInstance(ListingAnalyticsTracker.class))
        ;
    return target;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
