/*
 * Hands Toothpick new SCSyncFailedAlertsUseCase objects built from the thread executor,
 * post-execution thread, Rx factory and AlertRepository found in the scope it is given.
 */
package com.stepstone.base.domain.interactor;

import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import app.repository.AlertRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class SCSyncFailedAlertsUseCase__Factory implements Factory<SCSyncFailedAlertsUseCase> {
  /**
   * Each constructor parameter has its own type, so swapping two arguments is a compile error
   * rather than a silent mix-up.
   */
  @Override
  public SCSyncFailedAlertsUseCase createInstance(Scope scope) {
    Scope toothpickParentScope = getTargetScope(scope);
    ThreadExecutor threadExecutor = toothpickParentScope.getInstance(ThreadExecutor.class);
    PostExecutionThread postExecutionThread = toothpickParentScope.getInstance(PostExecutionThread.class);
    SCRxFactory rxFactory = toothpickParentScope.getInstance(SCRxFactory.class);
    AlertRepository alertRepository = toothpickParentScope.getInstance(AlertRepository.class);
    return new SCSyncFailedAlertsUseCase(threadExecutor, postExecutionThread, rxFactory, alertRepository);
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
   * Without scope, singleton or releasable markers, Toothpick does not hold on to the instance
   * after handing it out.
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
