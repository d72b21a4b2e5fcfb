/*
 * Assembles an SCFetchAndStoreListingRecommendationsUseCase from eleven dependencies resolved in
 * the given Toothpick scope. These are the executor, the post-execution thread and SCRxFactory,
 * then the recommendation repository, saved listings store, error reporter, search results
 * provider, feature resolver, listing analytics tracker and two authentication failure helpers.
 * Each call to createInstance yields a new object, since none of the annotation flags is set.
 */
package com.stepstone.base.domain.interactor;

import com.stepstone.base.network.error.AuthenticationFailureSourceAppenderSingle;
import com.stepstone.base.network.error.SCAuthenticationFailureInterceptor;
import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.ErrorReporter;
import app.repository.ListingAnalyticsTracker;
import app.repository.RecommendationRepository;
import app.repository.SavedListingsStore;
import app.repository.SearchResultsProvider;

import app.contracts.FeatureResolver;

public final class SCFetchAndStoreListingRecommendationsUseCase__Factory implements Factory<SCFetchAndStoreListingRecommendationsUseCase> {
  @Override
  public SCFetchAndStoreListingRecommendationsUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.stepstone.base.domain.interactor.SCFetchAndStoreListingRecommendationsUseCase target = new com.stepstone.base.domain.interactor.SCFetchAndStoreListingRecommendationsUseCase(
        scope.getInstance(ThreadExecutor.class),
        scope.getInstance(PostExecutionThread.class),
        scope.getInstance(SCRxFactory.class),
        scope.getInstance(RecommendationRepository.class),
        scope.getInstance(SavedListingsStore.class),
        scope.getInstance(ErrorReporter.class),
        scope.getInstance(SearchResultsProvider.class),
        scope.getInstance(FeatureResolver.class),
        scope.getInstance(ListingAnalyticsTracker.class),
        scope.getInstance(AuthenticationFailureSourceAppenderSingle.class),
        scope.getInstance(SCAuthenticationFailureInterceptor.class))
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
