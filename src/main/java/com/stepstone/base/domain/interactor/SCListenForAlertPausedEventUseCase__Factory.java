/*
 * Supplies SCListenForAlertPausedEventUseCase. createInstance resolves the thread executor,
 * post-execution thread, Rx factory and an AlertPausedListener from the target scope and passes
 * them to the constructor. The flag methods all return false, leaving the instance unscoped, so
 * each request builds a new one.
 */
package com.stepstone.base.domain.interactor;

import app.contracts.AlertPausedListener;

import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

public final class SCListenForAlertPausedEventUseCase__Factory implements Factory<SCListenForAlertPausedEventUseCase> {
  @Override
  public SCListenForAlertPausedEventUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ThreadExecutor threadExecutor = targetScope.getInstance(ThreadExecutor.class);
    PostExecutionThread postExecutionThread = targetScope.getInstance(PostExecutionThread.class);
    SCRxFactory rxFactory = targetScope.getInstance(SCRxFactory.class);
    // This is resolved by the AlertPausedListener type, separately from the AlertListener binding
    // used for alert-created events.
    AlertPausedListener alertPausedListener = targetScope.getInstance(AlertPausedListener.class);
    return new SCListenForAlertPausedEventUseCase(threadExecutor, postExecutionThread, rxFactory, alertPausedListener);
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  /**
   * The target scope is simply the caller's, which is consistent with having no scope annotation.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
