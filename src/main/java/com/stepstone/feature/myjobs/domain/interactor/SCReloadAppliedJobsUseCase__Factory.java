/*
 * Lets Toothpick create SCReloadAppliedJobsUseCase. It resolves a ThreadExecutor, a
 * PostExecutionThread, an SCRxFactory and a SearchResultsProvider from the requesting scope and
 * hands them to the constructor in that order. All flag methods report false, so instances are
 * never cached and each request builds a fresh one.
 */
package com.stepstone.feature.myjobs.domain.interactor;

import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.SearchResultsProvider;

public final class SCReloadAppliedJobsUseCase__Factory implements Factory<SCReloadAppliedJobsUseCase> {
  @Override public SCReloadAppliedJobsUseCase createInstance(Scope scope) {
    // getTargetScope returns the caller's scope, so all four types must be bound there. Otherwise
    // getInstance throws.
    Scope targetScope = getTargetScope(scope);
    ThreadExecutor threadExecutor = targetScope.getInstance(ThreadExecutor.class);
    PostExecutionThread postExecutionThread = targetScope.getInstance(PostExecutionThread.class);
    SCRxFactory sCRxFactory = targetScope.getInstance(SCRxFactory.class);
    SearchResultsProvider searchResultsProvider = targetScope.getInstance(SearchResultsProvider.class);
    return new SCReloadAppliedJobsUseCase(threadExecutor, postExecutionThread, sCRxFactory, searchResultsProvider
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
