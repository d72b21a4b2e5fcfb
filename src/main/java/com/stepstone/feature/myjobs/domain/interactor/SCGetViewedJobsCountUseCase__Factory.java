package com.stepstone.feature.myjobs.domain.interactor;

import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.FavouritesProvider;

/**
 * Supplies Toothpick with SCGetViewedJobsCountUseCase instances. createInstance reads a
 * ThreadExecutor, a PostExecutionThread, an SCRxFactory and a FavouritesProvider from the
 * requesting scope and hands them to the constructor in that order. All flag methods return false,
 * so nothing is cached between requests.
 */
public final class SCGetViewedJobsCountUseCase__Factory implements Factory<SCGetViewedJobsCountUseCase> {
  @Override public SCGetViewedJobsCountUseCase createInstance(Scope scope) {
    // Because the target scope is the caller's own, bindings must be visible from there. Otherwise
    // getInstance throws and nothing is built.
    Scope targetScope = getTargetScope(scope);
    ThreadExecutor threadExecutor = targetScope.getInstance(ThreadExecutor.class);
    PostExecutionThread postExecutionThread = targetScope.getInstance(PostExecutionThread.class);
    SCRxFactory sCRxFactory = targetScope.getInstance(SCRxFactory.class);
    FavouritesProvider favouritesProvider = targetScope.getInstance(FavouritesProvider.class);
    return new SCGetViewedJobsCountUseCase(threadExecutor, postExecutionThread, sCRxFactory, favouritesProvider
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
