/*
 * Supplies Toothpick with SCGetSavedJobsCountUseCase instances. createInstance takes a
 * ThreadExecutor, a PostExecutionThread, an SCRxFactory and a SavedIdsProvider from the requesting
 * scope and passes them to the constructor in that order. Since every flag method returns false,
 * the binding is unscoped and no instance is reused.
 */
package com.stepstone.feature.myjobs.domain.interactor;

import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.SavedIdsProvider;

public final class SCGetSavedJobsCountUseCase__Factory implements Factory<SCGetSavedJobsCountUseCase> {
  @Override public SCGetSavedJobsCountUseCase createInstance(Scope scope) {
    // The target scope is the one passed in. If any of the four types lacks a binding there,
    // getInstance throws before construction.
    Scope targetScope = getTargetScope(scope);
    ThreadExecutor threadExecutor = targetScope.getInstance(ThreadExecutor.class);
    PostExecutionThread postExecutionThread = targetScope.getInstance(PostExecutionThread.class);
    SCRxFactory sCRxFactory = targetScope.getInstance(SCRxFactory.class);
    SavedIdsProvider savedIdsProvider = targetScope.getInstance(SavedIdsProvider.class);
    return new SCGetSavedJobsCountUseCase(threadExecutor, postExecutionThread, sCRxFactory, savedIdsProvider
    );
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
