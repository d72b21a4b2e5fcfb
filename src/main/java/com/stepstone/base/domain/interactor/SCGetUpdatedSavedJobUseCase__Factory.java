/*
 * Creates SCGetUpdatedSavedJobUseCase from a Toothpick scope. It resolves the saved-jobs listener,
 * listing repository, background executor, UI thread and Rx factory, then calls the constructor.
 * The false flags mark the use case as neither singleton nor releasable nor bound to a scope, and
 * this factory keeps no reference to what it builds.
 */
package com.stepstone.base.domain.interactor;

import app.contracts.UpdatedSavedJobsListener;
import app.repository.ListingRepository;

import com.stepstone.base.util.rx.SCRxFactory;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

public final class SCGetUpdatedSavedJobUseCase__Factory implements Factory<SCGetUpdatedSavedJobUseCase> {
  @Override
  public SCGetUpdatedSavedJobUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    UpdatedSavedJobsListener updatedSavedJobsListener = targetScope.getInstance(UpdatedSavedJobsListener.class);
    ListingRepository listingRepository = targetScope.getInstance(ListingRepository.class);
    // The local names jobExecutor and uiThread differ from the sibling factories. Each dependency
    // is resolved by type, so only the class literal decides which binding is used.
    ThreadExecutor jobExecutor = targetScope.getInstance(ThreadExecutor.class);
    PostExecutionThread uiThread = targetScope.getInstance(PostExecutionThread.class);
    SCRxFactory rxFactory = targetScope.getInstance(SCRxFactory.class);
    // The listener comes first here, unlike the factories that lead with the thread executor; the
    // order must follow this constructor's signature.
    return new SCGetUpdatedSavedJobUseCase(updatedSavedJobsListener, listingRepository, jobExecutor, uiThread, rxFactory);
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
