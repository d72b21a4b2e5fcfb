package com.stepstone.feature.myjobs.domain.interactor;

import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.FavouritesProvider;

/**
 * Lets Toothpick build SCGetViewedJobsUseCase. It fetches a ThreadExecutor, a PostExecutionThread,
 * an SCRxFactory and a FavouritesProvider from the requesting scope and passes them to the
 * constructor in that order. Every flag returns false, so each request gets its own new instance.
 */
public final class SCGetViewedJobsUseCase__Factory implements Factory<SCGetViewedJobsUseCase> {
  @Override public SCGetViewedJobsUseCase createInstance(Scope scope) {
    // Dependencies resolve in the scope handed in, since getTargetScope does not change it. An
    // unbound type makes the lookup throw.
    Scope targetScope = getTargetScope(scope);
    ThreadExecutor threadExecutor = targetScope.getInstance(ThreadExecutor.class);
    PostExecutionThread postExecutionThread = targetScope.getInstance(PostExecutionThread.class);
    SCRxFactory sCRxFactory = targetScope.getInstance(SCRxFactory.class);
    FavouritesProvider favouritesProvider = targetScope.getInstance(FavouritesProvider.class);
    return new SCGetViewedJobsUseCase(threadExecutor, postExecutionThread, sCRxFactory, favouritesProvider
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
