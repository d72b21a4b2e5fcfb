/*
 * Builds a GetSearchOffersInteractor from a single SearchResultsDataRepository looked up in the
 * requesting scope. No scope, singleton or releasable flag is set, so each request yields a new
 * interactor.
 */
package com.stepstone.feature.resultlist.domain.interactor;

import app.resultlist.SearchResultsDataRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GetSearchOffersInteractor__Factory implements Factory<GetSearchOffersInteractor> {
  @Override
  public GetSearchOffersInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The repository comes from whatever binding the scope chain offers. If that binding is
    // scoped, separate interactors share one repository instance.
    SearchResultsDataRepository dataRepository = targetScope.getInstance(SearchResultsDataRepository.class);
    return new GetSearchOffersInteractor(
        dataRepository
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
