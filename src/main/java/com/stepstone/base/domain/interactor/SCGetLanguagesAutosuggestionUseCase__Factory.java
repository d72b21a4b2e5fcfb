/*
 * Builds an SCGetLanguagesAutosuggestionUseCase with the threading pair, SCRxFactory and
 * LanguageSelectionRepository taken from the Toothpick scope. The repository type is the same one
 * the language getter and the language deleter receive.
 */
package com.stepstone.base.domain.interactor;

import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.LanguageSelectionRepository;

public final class SCGetLanguagesAutosuggestionUseCase__Factory implements Factory<SCGetLanguagesAutosuggestionUseCase> {
  @Override
  public SCGetLanguagesAutosuggestionUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.stepstone.base.domain.interactor.SCGetLanguagesAutosuggestionUseCase target = new com.stepstone.base.domain.interactor.SCGetLanguagesAutosuggestionUseCase(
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
