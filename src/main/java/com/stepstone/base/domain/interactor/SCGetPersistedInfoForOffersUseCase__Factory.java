/*
 * Constructs an SCGetPersistedInfoForOffersUseCase from the same five dependency types as the
 * listing-from-database use case. These are the executor, the post-execution thread, SCRxFactory,
 * ListingRepository and PreferencesStore, each looked up in the Toothpick scope.
 */
package com.stepstone.base.domain.interactor;

import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.ListingRepository;
import app.repository.PreferencesStore;

public final class SCGetPersistedInfoForOffersUseCase__Factory implements Factory<SCGetPersistedInfoForOffersUseCase> {
  @Override
  public SCGetPersistedInfoForOffersUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.stepstone.base.domain.interactor.SCGetPersistedInfoForOffersUseCase target = new com.stepstone.base.domain.interactor.SCGetPersistedInfoForOffersUseCase(
        scope.getInstance(ThreadExecutor.class),
        scope.getInstance(PostExecutionThread.class),
        scope.getInstance(SCRxFactory.class),
        scope.getInstance(ListingRepository.class),
        scope.getInstance(PreferencesStore.class))
        ;
    return target;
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
