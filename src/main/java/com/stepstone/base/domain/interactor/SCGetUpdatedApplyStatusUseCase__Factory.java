/*
 * Creates an SCGetUpdatedApplyStatusUseCase whose four constructor arguments, the executor, the
 * post-execution thread, SCRxFactory and ApplyStatusRepository, are looked up in the supplied
 * Toothpick scope.
 */
package com.stepstone.base.domain.interactor;

import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.ApplyStatusRepository;

public final class SCGetUpdatedApplyStatusUseCase__Factory implements Factory<SCGetUpdatedApplyStatusUseCase> {
  @Override
  public SCGetUpdatedApplyStatusUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.stepstone.base.domain.interactor.SCGetUpdatedApplyStatusUseCase target = new com.stepstone.base.domain.interactor.SCGetUpdatedApplyStatusUseCase(
        scope.getInstance(ThreadExecutor.class),
        scope.getInstance(PostExecutionThread.class),
        scope.getInstance(SCRxFactory.class),
        scope.getInstance(ApplyStatusRepository.class))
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
