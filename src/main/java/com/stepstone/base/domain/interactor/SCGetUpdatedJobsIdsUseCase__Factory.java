/*
 * Builds SCGetUpdatedJobsIdsUseCase for Toothpick by pulling its six collaborators out of a scope
 * and passing them to its constructor. createInstance first asks getTargetScope which scope to
 * read from, then resolves each dependency in turn. All five flag methods report false, so the use
 * case is treated as unscoped rather than cached as a singleton or tied to one scope.
 */
package com.stepstone.base.domain.interactor;

import app.repository.FavouritesProvider;
import app.repository.SavedIdsProvider;
import app.repository.SearchResultsProvider;

import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

public final class SCGetUpdatedJobsIdsUseCase__Factory implements Factory<SCGetUpdatedJobsIdsUseCase> {
  @Override
  public SCGetUpdatedJobsIdsUseCase createInstance(Scope scope) {
    // getTargetScope hands back the caller's scope unchanged, so lookups start there and fall back
    // to its parent scopes as Toothpick resolves them.
    Scope targetScope = getTargetScope(scope);
    ThreadExecutor threadExecutor = targetScope.getInstance(ThreadExecutor.class);
    PostExecutionThread postExecutionThread = targetScope.getInstance(PostExecutionThread.class);
    SCRxFactory rxFactory = targetScope.getInstance(SCRxFactory.class);
    SearchResultsProvider searchResultsProvider = targetScope.getInstance(SearchResultsProvider.class);
    FavouritesProvider favouritesProvider = targetScope.getInstance(FavouritesProvider.class);
    SavedIdsProvider savedIdsProvider = targetScope.getInstance(SavedIdsProvider.class);
    // The argument order must match the constructor's parameter order. If any getInstance call
    // above fails, its exception propagates and the constructor never runs.
    return new SCGetUpdatedJobsIdsUseCase(threadExecutor, postExecutionThread, rxFactory, searchResultsProvider, favouritesProvider, savedIdsProvider);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
