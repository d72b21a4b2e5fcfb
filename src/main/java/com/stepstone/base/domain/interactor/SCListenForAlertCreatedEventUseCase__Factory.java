/*
 * Creates SCListenForAlertCreatedEventUseCase from a Toothpick scope by resolving the executor
 * pair, the Rx factory and an AlertListener, in constructor order. All five annotation flags
 * report false, so the use case is not kept as a singleton, is not releasable and is not pinned to
 * a scope.
 */
package com.stepstone.base.domain.interactor;

import app.contracts.AlertListener;

import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

public final class SCListenForAlertCreatedEventUseCase__Factory implements Factory<SCListenForAlertCreatedEventUseCase> {
  @Override
  public SCListenForAlertCreatedEventUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ThreadExecutor threadExecutor = targetScope.getInstance(ThreadExecutor.class);
    PostExecutionThread postExecutionThread = targetScope.getInstance(PostExecutionThread.class);
    SCRxFactory rxFactory = targetScope.getInstance(SCRxFactory.class);
    // The listener is looked up by its interface type, so the use case receives whatever the scope
    // binds to AlertListener.
    AlertListener alertListener = targetScope.getInstance(AlertListener.class);
    return new SCListenForAlertCreatedEventUseCase(threadExecutor, postExecutionThread, rxFactory, alertListener);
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

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
