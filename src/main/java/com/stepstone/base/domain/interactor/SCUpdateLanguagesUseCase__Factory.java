/*
 * Builds SCUpdateLanguagesUseCase for Toothpick from the thread executor, post-execution thread,
 * Rx factory and a LanguageSelectionRepository, all looked up in the scope passed to
 * createInstance.
 */
package com.stepstone.base.domain.interactor;

import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import app.repository.LanguageSelectionRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class SCUpdateLanguagesUseCase__Factory implements Factory<SCUpdateLanguagesUseCase> {
  /**
   * The repository is the only dependency specific to this use case. The first three are types
   * that most use case factories in this package also request.
   */
  @Override
  public SCUpdateLanguagesUseCase createInstance(Scope scope) {
    Scope toothpickParentScope = getTargetScope(scope);
    ThreadExecutor threadExecutor = toothpickParentScope.getInstance(ThreadExecutor.class);
    PostExecutionThread postExecutionThread = toothpickParentScope.getInstance(PostExecutionThread.class);
    SCRxFactory rxFactory = toothpickParentScope.getInstance(SCRxFactory.class);
    LanguageSelectionRepository languageSelectionRepository = toothpickParentScope.getInstance(LanguageSelectionRepository.class);
    return new SCUpdateLanguagesUseCase(threadExecutor, postExecutionThread, rxFactory, languageSelectionRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * False flags mean Toothpick treats the class as unscoped and not a singleton, so it builds a
   * new one per lookup.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
