/*
 * Produces SCInitApplicationUseCase by resolving an ApplicationInitializerService plus the
 * executor, post-execution thread and Rx factory from the scope. It then calls the constructor
 * with the service first. With every flag false, Toothpick creates a new instance on each request
 * instead of reusing one.
 */
package com.stepstone.base.domain.interactor;

import app.contracts.ApplicationInitializerService;

import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

public final class SCInitApplicationUseCase__Factory implements Factory<SCInitApplicationUseCase> {
  @Override
  public SCInitApplicationUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The service is fetched first because the constructor takes it as its first parameter.
    ApplicationInitializerService applicationInitializerService = targetScope.getInstance(ApplicationInitializerService.class);
    ThreadExecutor threadExecutor = targetScope.getInstance(ThreadExecutor.class);
    PostExecutionThread postExecutionThread = targetScope.getInstance(PostExecutionThread.class);
    SCRxFactory rxFactory = targetScope.getInstance(SCRxFactory.class);
    return new SCInitApplicationUseCase(applicationInitializerService, threadExecutor, postExecutionThread, rxFactory);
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
   * Passing the scope through means dependencies resolve from the requesting scope outward.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
