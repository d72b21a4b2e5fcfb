/*
 * Makes an SCGetTopRecentSearchUseCase by resolving ThreadExecutor, PostExecutionThread,
 * SCRxFactory and RecentSearchRepository from the Toothpick scope, the same inputs the recent
 * search use case receives.
 */
package com.stepstone.base.domain.interactor;

import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.RecentSearchRepository;

public final class SCGetTopRecentSearchUseCase__Factory implements Factory<SCGetTopRecentSearchUseCase> {
  @Override
  public SCGetTopRecentSearchUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.stepstone.base.domain.interactor.SCGetTopRecentSearchUseCase target = new com.stepstone.base.domain.interactor.SCGetTopRecentSearchUseCase(
        scope.getInstance(ThreadExecutor.class),
        scope.getInstance(PostExecutionThread.class),
        scope.getInstance(SCRxFactory.class),
        scope.getInstance(RecentSearchRepository.class))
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
