/*
 * Produces an SCFetchListingRecommendationsUseCase from six scope lookups. These are the executor,
 * the post-execution thread, SCRxFactory, the recommendation repository, and the
 * AuthenticationFailureSourceAppenderSingle and SCAuthenticationFailureInterceptor pair.
 */
package com.stepstone.base.domain.interactor;

import com.stepstone.base.network.error.AuthenticationFailureSourceAppenderSingle;
import com.stepstone.base.network.error.SCAuthenticationFailureInterceptor;
import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.RecommendationRepository;

public final class SCFetchListingRecommendationsUseCase__Factory implements Factory<SCFetchListingRecommendationsUseCase> {
  @Override
  public SCFetchListingRecommendationsUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.stepstone.base.domain.interactor.SCFetchListingRecommendationsUseCase target = new com.stepstone.base.domain.interactor.SCFetchListingRecommendationsUseCase(
        scope.getInstance(ThreadExecutor.class),
        scope.getInstance(PostExecutionThread.class),
        scope.getInstance(SCRxFactory.class),
        scope.getInstance(RecommendationRepository.class),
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
