/*
 * Makes a SearchParamsUseCase around the UserSessionStore found in the caller's scope, without
 * caching it there. The FiltersButtonViewModel and JobSearchResultViewModel factories both request
 * this type. Each of those view models therefore gets its own use case, unless a binding replaces
 * this factory.
 */
package com.stepstone.feature.resultlist.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.UserSessionStore;

public final class SearchParamsUseCase__Factory implements Factory<SearchParamsUseCase> {
  @Override
  public SearchParamsUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // UserSessionStore must be bound in this scope or an ancestor, or the lookup fails.
    UserSessionStore userInfoModel = targetScope.getInstance(UserSessionStore.class);
    return new SearchParamsUseCase(
        userInfoModel
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the given scope keeps the lookup where the request was made rather than moving it
    // to an ancestor.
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
