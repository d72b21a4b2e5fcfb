/*
 * Creates a FetchAttractorInteractor from an attractor offers repository, an
 * UpdateOffersUsingLocalInfoInteractor and a FeatureResolver, all pulled from the caller's scope.
 * The interactor is unscoped, so the scope does not keep the result.
 */
package com.stepstone.feature.resultlist.domain.interactor;

import app.resultlist.AttractorOffersRepository;

import toothpick.Factory;
import toothpick.Scope;

import app.contracts.FeatureResolver;

public final class FetchAttractorInteractor__Factory implements Factory<FetchAttractorInteractor> {
  @Override
  public FetchAttractorInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AttractorOffersRepository attractorOffersRepository = targetScope.getInstance(AttractorOffersRepository.class);
    // Unless a binding overrides it, this is resolved through
    // UpdateOffersUsingLocalInfoInteractor__Factory. That factory reports no scope annotation, so
    // a new instance is built for this interactor.
    UpdateOffersUsingLocalInfoInteractor updateOffersUsingLocalInfoInteractor = targetScope.getInstance(UpdateOffersUsingLocalInfoInteractor.class);
    FeatureResolver featureResolver = targetScope.getInstance(FeatureResolver.class);
    return new FetchAttractorInteractor(
        attractorOffersRepository, 
        updateOffersUsingLocalInfoInteractor, 
        featureResolver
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
