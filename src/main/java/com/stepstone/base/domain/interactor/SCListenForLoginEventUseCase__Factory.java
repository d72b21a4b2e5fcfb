/*
 * Builds SCListenForLoginEventUseCase by resolving the executor pair, the Rx factory and a
 * StatefulDataSource from the scope and handing them to the constructor. Because every annotation
 * flag is false, Toothpick treats the use case as unscoped and does not cache it.
 */
package com.stepstone.base.domain.interactor;

import app.contracts.StatefulDataSource;

import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

public final class SCListenForLoginEventUseCase__Factory implements Factory<SCListenForLoginEventUseCase> {
  @Override
  public SCListenForLoginEventUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ThreadExecutor threadExecutor = targetScope.getInstance(ThreadExecutor.class);
    PostExecutionThread postExecutionThread = targetScope.getInstance(PostExecutionThread.class);
    SCRxFactory rxFactory = targetScope.getInstance(SCRxFactory.class);
    // Whatever the scope binds to the StatefulDataSource interface is injected; this factory does
    // not choose an implementation.
    StatefulDataSource statefulDataSource = targetScope.getInstance(StatefulDataSource.class);
    return new SCListenForLoginEventUseCase(threadExecutor, postExecutionThread, rxFactory, statefulDataSource);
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
   * Lookups begin in the requesting scope because it is returned unchanged.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
