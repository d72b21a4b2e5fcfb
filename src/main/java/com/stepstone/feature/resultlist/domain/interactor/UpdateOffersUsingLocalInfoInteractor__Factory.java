/*
 * Constructs an UpdateOffersUsingLocalInfoInteractor from a listing repository, a preferences
 * store and an SCRxFactory taken from the requesting scope. FetchAttractorInteractor__Factory asks
 * for this type, so building an attractor fetcher also runs this factory. All annotation flags are
 * false, which leaves the result unscoped.
 */
package com.stepstone.feature.resultlist.domain.interactor;

import com.stepstone.base.util.rx.SCRxFactory;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.ListingRepository;
import app.repository.PreferencesStore;

public final class UpdateOffersUsingLocalInfoInteractor__Factory implements Factory<UpdateOffersUsingLocalInfoInteractor> {
  @Override
  public UpdateOffersUsingLocalInfoInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ListingRepository listingRepository = targetScope.getInstance(ListingRepository.class);
    PreferencesStore preferencesStore = targetScope.getInstance(PreferencesStore.class);
    // SCRxFactory is obtained from the scope like the stores, not created here, so this uses
    // whatever implementation the scope binds for it.
    SCRxFactory scRxFactory = targetScope.getInstance(SCRxFactory.class);
    return new UpdateOffersUsingLocalInfoInteractor(
        listingRepository, 
        preferencesStore, 
        scRxFactory
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
