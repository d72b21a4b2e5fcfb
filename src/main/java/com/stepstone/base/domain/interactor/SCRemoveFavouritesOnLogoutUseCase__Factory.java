/*
 * Supplies Toothpick with SCRemoveFavouritesOnLogoutUseCase objects. It resolves the thread
 * executor, post-execution thread, Rx factory and a LogoutUseCase from the given scope and hands
 * them to the constructor in that order.
 */
package com.stepstone.base.domain.interactor;

import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import app.repository.LogoutUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final class SCRemoveFavouritesOnLogoutUseCase__Factory implements Factory<SCRemoveFavouritesOnLogoutUseCase> {
  @Override
  public SCRemoveFavouritesOnLogoutUseCase createInstance(Scope scope) {
    Scope toothpickParentScope = getTargetScope(scope);
    ThreadExecutor threadExecutor = toothpickParentScope.getInstance(ThreadExecutor.class);
    PostExecutionThread postExecutionThread = toothpickParentScope.getInstance(PostExecutionThread.class);
    SCRxFactory rxFactory = toothpickParentScope.getInstance(SCRxFactory.class);
    LogoutUseCase logoutUseCase = toothpickParentScope.getInstance(LogoutUseCase.class);
    return new SCRemoveFavouritesOnLogoutUseCase(threadExecutor, postExecutionThread, rxFactory, logoutUseCase);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * These five flags answer false, telling Toothpick the class carries no scope, singleton or
   * releasable marker. Toothpick therefore does not keep the instance, and a later request calls
   * createInstance again.
   */
  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
