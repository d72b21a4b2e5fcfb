/*
 * Creates SCReloadJobsUseCase instances for Toothpick from six dependencies looked up in the
 * requesting scope. Three are the thread executor, post-execution thread and Rx factory that most
 * factories here use. The others are the search results, favourites and saved ids providers. No
 * state is kept between calls.
 */
package com.stepstone.base.domain.interactor;

import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import app.repository.FavouritesProvider;
import app.repository.SavedIdsProvider;
import app.repository.SearchResultsProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class SCReloadJobsUseCase__Factory implements Factory<SCReloadJobsUseCase> {
  /**
   * Lookups go through getTargetScope rather than the raw argument, so changing the target scope
   * in that one method redirects every lookup below.
   */
  @Override
  public SCReloadJobsUseCase createInstance(Scope scope) {
    Scope toothpickParentScope = getTargetScope(scope);
    ThreadExecutor threadExecutor = toothpickParentScope.getInstance(ThreadExecutor.class);
    PostExecutionThread postExecutionThread = toothpickParentScope.getInstance(PostExecutionThread.class);
    SCRxFactory rxFactory = toothpickParentScope.getInstance(SCRxFactory.class);
    SearchResultsProvider searchResultsProvider = toothpickParentScope.getInstance(SearchResultsProvider.class);
    FavouritesProvider favouritesProvider = toothpickParentScope.getInstance(FavouritesProvider.class);
    SavedIdsProvider savedIdsProvider = toothpickParentScope.getInstance(SavedIdsProvider.class);
    return new SCReloadJobsUseCase(threadExecutor, postExecutionThread, rxFactory, searchResultsProvider, favouritesProvider, savedIdsProvider);
  }

  /**
   * Returns the scope unchanged, so lookups start there and fall back to its parents, as Toothpick
   * scopes do.
   */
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
