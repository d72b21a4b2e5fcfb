/*
 * Builds an SCDeleteLanguagesUseCase by asking the given Toothpick scope for a thread executor, a
 * post-execution thread, an SCRxFactory and a LanguageSelectionRepository, and passing them to its
 * constructor.
 */
package com.stepstone.base.domain.interactor;

import com.stepstone.base.util.rx.SCRxFactory;

import app.repository.LanguageSelectionRepository;
import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

public final class SCDeleteLanguagesUseCase__Factory implements Factory<SCDeleteLanguagesUseCase> {
  @Override
  public SCDeleteLanguagesUseCase createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so the lookups below happen in the scope that
    // asked for the use case.
    scope = getTargetScope(scope);
    // Arguments are positional, so the order of these lookups must match the constructor's
    // parameter order exactly.
    com.stepstone.base.domain.interactor.SCDeleteLanguagesUseCase target = new com.stepstone.base.domain.interactor.SCDeleteLanguagesUseCase(
        scope.getInstance(ThreadExecutor.class),
        scope.getInstance(PostExecutionThread.class),
        scope.getInstance(SCRxFactory.class),
        scope.getInstance(LanguageSelectionRepository.class))
        ;
    // A new instance is returned on each call, and nothing is stored on the factory.
    return target;
  }

  /**
   * None of the flags is set, so the use case is neither released nor kept as a singleton, and
   * each injection builds it anew.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * All five flags are false, so the use case is tied to no scope and Toothpick does not cache it.
   * A new one is built for each request.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * No singleton or scope flag is set, so Toothpick calls createInstance again for every injection
   * and callers never share an instance.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  /**
   * All flags are false, which tells Toothpick the class is unscoped and not a singleton.
   */
  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * Like the other flags, these tell Toothpick the class carries no such annotation, so no
   * instance is retained between requests.
   */
  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  /**
   * Returns its argument unchanged, so lookups stay in the caller's scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
