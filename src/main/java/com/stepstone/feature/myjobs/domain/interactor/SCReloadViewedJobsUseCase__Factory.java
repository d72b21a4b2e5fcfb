package com.stepstone.feature.myjobs.domain.interactor;

import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.FavouritesProvider;

/**
 * Lets Toothpick build SCReloadViewedJobsUseCase. It fetches a ThreadExecutor, a
 * PostExecutionThread, an SCRxFactory and a FavouritesProvider from the requesting scope and
 * passes them to the constructor in that order. All flags are false, so every request receives a
 * new, uncached use case.
 */
public final class SCReloadViewedJobsUseCase__Factory implements Factory<SCReloadViewedJobsUseCase> {
  @Override public SCReloadViewedJobsUseCase createInstance(Scope scope) {
    // Lookups use the caller's scope unchanged. If any of the four types is unbound there,
    // getInstance throws before construction.
    Scope targetScope = getTargetScope(scope);
    ThreadExecutor threadExecutor = targetScope.getInstance(ThreadExecutor.class);
    PostExecutionThread postExecutionThread = targetScope.getInstance(PostExecutionThread.class);
    SCRxFactory sCRxFactory = targetScope.getInstance(SCRxFactory.class);
    FavouritesProvider favouritesProvider = targetScope.getInstance(FavouritesProvider.class);
    return new SCReloadViewedJobsUseCase(threadExecutor, postExecutionThread, sCRxFactory, favouritesProvider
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
