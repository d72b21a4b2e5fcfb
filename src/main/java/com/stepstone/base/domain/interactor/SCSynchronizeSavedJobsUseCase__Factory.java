/*
 * Supplies SCSynchronizeSavedJobsUseCase to Toothpick. It fetches the session utility and saved
 * ids provider before the executor pair and Rx factory, which is the order the constructor takes
 * them in. The factory holds no fields, so separate calls share nothing through it.
 */
package com.stepstone.base.domain.interactor;

import com.stepstone.base.util.SCSessionUtil;
import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import app.repository.SavedIdsProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class SCSynchronizeSavedJobsUseCase__Factory implements Factory<SCSynchronizeSavedJobsUseCase> {
  /**
   * Five lookups and one constructor call. The factory caches no value, so two requests run the
   * dependency lookups twice.
   */
  @Override
  public SCSynchronizeSavedJobsUseCase createInstance(Scope scope) {
    Scope toothpickParentScope = getTargetScope(scope);
    SCSessionUtil sessionUtil = toothpickParentScope.getInstance(SCSessionUtil.class);
    SavedIdsProvider savedIdsProvider = toothpickParentScope.getInstance(SavedIdsProvider.class);
    ThreadExecutor threadExecutor = toothpickParentScope.getInstance(ThreadExecutor.class);
    PostExecutionThread postExecutionThread = toothpickParentScope.getInstance(PostExecutionThread.class);
    SCRxFactory rxFactory = toothpickParentScope.getInstance(SCRxFactory.class);
    return new SCSynchronizeSavedJobsUseCase(sessionUtil, savedIdsProvider, threadExecutor, postExecutionThread, rxFactory);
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
   * None of the markers is set, so each request yields a distinct use case object.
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
