/*
 * Supplies Toothpick with SCGetAppliedJobsCountUseCase instances. createInstance looks up a
 * ThreadExecutor, a PostExecutionThread, an SCRxFactory and a SearchResultsProvider in the
 * requesting scope and hands them to the constructor in that order. Every flag method returns
 * false, so nothing is cached and each request yields a fresh use case.
 */
package com.stepstone.feature.myjobs.domain.interactor;

import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.SearchResultsProvider;

public final class SCGetAppliedJobsCountUseCase__Factory implements Factory<SCGetAppliedJobsCountUseCase> {
  @Override public SCGetAppliedJobsCountUseCase createInstance(Scope scope) {
    // Lookups happen in the caller's own scope, because getTargetScope hands it back unchanged. An
    // unbound type makes getInstance throw.
    Scope targetScope = getTargetScope(scope);
    ThreadExecutor threadExecutor = targetScope.getInstance(ThreadExecutor.class);
    PostExecutionThread postExecutionThread = targetScope.getInstance(PostExecutionThread.class);
    SCRxFactory sCRxFactory = targetScope.getInstance(SCRxFactory.class);
    SearchResultsProvider searchResultsProvider = targetScope.getInstance(SearchResultsProvider.class);
    return new SCGetAppliedJobsCountUseCase(threadExecutor, postExecutionThread, sCRxFactory, searchResultsProvider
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
