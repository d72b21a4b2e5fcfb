/*
 * Lets Toothpick create SCGetSavedJobsUseCase. It resolves a ThreadExecutor, a
 * PostExecutionThread, an SCRxFactory and a SavedIdsProvider from the requesting scope and feeds
 * them to the constructor in that order. The flag methods all answer false, so every request
 * produces a new use case.
 */
package com.stepstone.feature.myjobs.domain.interactor;

import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.SavedIdsProvider;

public final class SCGetSavedJobsUseCase__Factory implements Factory<SCGetSavedJobsUseCase> {
  @Override public SCGetSavedJobsUseCase createInstance(Scope scope) {
    // getTargetScope returns its argument, so the dependencies come from the asking scope. A
    // missing binding aborts with an exception.
    Scope targetScope = getTargetScope(scope);
    ThreadExecutor threadExecutor = targetScope.getInstance(ThreadExecutor.class);
    PostExecutionThread postExecutionThread = targetScope.getInstance(PostExecutionThread.class);
    SCRxFactory sCRxFactory = targetScope.getInstance(SCRxFactory.class);
    SavedIdsProvider savedIdsProvider = targetScope.getInstance(SavedIdsProvider.class);
    return new SCGetSavedJobsUseCase(threadExecutor, postExecutionThread, sCRxFactory, savedIdsProvider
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
