/*
 * Builds an SCGetSearchCriteriaForAlertUseCase from a SearchRepository, a thread executor, a
 * post-execution thread and an SCRxFactory, all resolved through the given Toothpick scope.
 */
package com.stepstone.base.domain.interactor;

import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.SearchRepository;

public final class SCGetSearchCriteriaForAlertUseCase__Factory implements Factory<SCGetSearchCriteriaForAlertUseCase> {
  @Override
  public SCGetSearchCriteriaForAlertUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.stepstone.base.domain.interactor.SCGetSearchCriteriaForAlertUseCase target = new com.stepstone.base.domain.interactor.SCGetSearchCriteriaForAlertUseCase(
        scope.getInstance(SearchRepository.class),
        scope.getInstance(ThreadExecutor.class),
        scope.getInstance(PostExecutionThread.class),
        scope.getInstance(SCRxFactory.class))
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
