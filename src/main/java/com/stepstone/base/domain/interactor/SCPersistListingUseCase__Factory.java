/*
 * Builds SCPersistListingUseCase by resolving a ListingSaveUseCase along with the executor pair
 * and Rx factory from the scope. The ListingSaveUseCase is passed first, as the constructor
 * expects. The five false flags keep the instance unscoped and uncached.
 */
package com.stepstone.base.domain.interactor;

import app.repository.ListingSaveUseCase;

import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

public final class SCPersistListingUseCase__Factory implements Factory<SCPersistListingUseCase> {
  @Override
  public SCPersistListingUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // ListingSaveUseCase comes from the app.repository package and is fetched through the scope
    // like every other dependency here.
    ListingSaveUseCase listingSaveUseCase = targetScope.getInstance(ListingSaveUseCase.class);
    ThreadExecutor threadExecutor = targetScope.getInstance(ThreadExecutor.class);
    PostExecutionThread postExecutionThread = targetScope.getInstance(PostExecutionThread.class);
    SCRxFactory rxFactory = targetScope.getInstance(SCRxFactory.class);
    return new SCPersistListingUseCase(listingSaveUseCase, threadExecutor, postExecutionThread, rxFactory);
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
   * Identity scope: resolution starts wherever the request came from.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
