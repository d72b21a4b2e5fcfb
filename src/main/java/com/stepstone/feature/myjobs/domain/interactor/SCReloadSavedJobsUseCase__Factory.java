/*
 * Supplies Toothpick with SCReloadSavedJobsUseCase instances, built from a SavedIdsProvider, a
 * ThreadExecutor, a PostExecutionThread and an SCRxFactory taken from the requesting scope. Every
 * flag method returns false, so the binding is unscoped and no instance is shared.
 */
package com.stepstone.feature.myjobs.domain.interactor;

import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.SavedIdsProvider;

public final class SCReloadSavedJobsUseCase__Factory implements Factory<SCReloadSavedJobsUseCase> {
  @Override public SCReloadSavedJobsUseCase createInstance(Scope scope) {
    // Unlike the other use cases here, this constructor takes the provider first, so the lookups
    // and arguments follow that order. Swapping them would not compile.
    Scope targetScope = getTargetScope(scope);
    SavedIdsProvider savedIdsProvider = targetScope.getInstance(SavedIdsProvider.class);
    ThreadExecutor threadExecutor = targetScope.getInstance(ThreadExecutor.class);
    PostExecutionThread postExecutionThread = targetScope.getInstance(PostExecutionThread.class);
    SCRxFactory sCRxFactory = targetScope.getInstance(SCRxFactory.class);
    return new SCReloadSavedJobsUseCase(savedIdsProvider, threadExecutor, postExecutionThread, sCRxFactory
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
