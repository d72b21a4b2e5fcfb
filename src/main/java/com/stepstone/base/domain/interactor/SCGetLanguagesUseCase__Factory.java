/*
 * Creates an SCGetLanguagesUseCase from four dependencies looked up in the Toothpick scope:
 * ThreadExecutor, PostExecutionThread, SCRxFactory and LanguageSelectionRepository.
 */
package com.stepstone.base.domain.interactor;

import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.LanguageSelectionRepository;

public final class SCGetLanguagesUseCase__Factory implements Factory<SCGetLanguagesUseCase> {
  @Override
  public SCGetLanguagesUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.stepstone.base.domain.interactor.SCGetLanguagesUseCase target = new com.stepstone.base.domain.interactor.SCGetLanguagesUseCase(
        scope.getInstance(ThreadExecutor.class),
        scope.getInstance(PostExecutionThread.class),
        scope.getInstance(SCRxFactory.class),
        scope.getInstance(LanguageSelectionRepository.class))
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
