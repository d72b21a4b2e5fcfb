/*
 * Builds a ComposeResultListFirstPageInteractor for Toothpick. It resolves four dependencies from
 * the scope the request came in on and passes them to the constructor in the order it declares.
 * Every has*Annotation flag returns false, so the interactor is unscoped and not marked
 * releasable.
 */
package com.stepstone.feature.resultlist.domain.interactor;

import app.contracts.FeatureResolver;

import toothpick.Factory;
import toothpick.Scope;

public final class ComposeResultListFirstPageInteractor__Factory implements Factory<ComposeResultListFirstPageInteractor> {
  @Override
  public ComposeResultListFirstPageInteractor createInstance(Scope scope) {
    // The target scope is the caller's own scope. Toothpick searches bindings here first and then
    // upward through ancestor scopes.
    Scope targetScope = getTargetScope(scope);
    FeatureResolver featureResolver = targetScope.getInstance(FeatureResolver.class);
    ComposeOfferListWithAttractorInteractor composeOfferListWithAttractorInteractor = targetScope.getInstance(ComposeOfferListWithAttractorInteractor.class);
    ComposeRecommendationsListInteractor composeRecommendationsListInteractor = targetScope.getInstance(ComposeRecommendationsListInteractor.class);
    ComposeEmptySearchWithExtensionsInteractor composeEmptySearchWithExtensionsInteractor = targetScope.getInstance(ComposeEmptySearchWithExtensionsInteractor.class);
    // Each getInstance above may build its own object through that type's factory, so creating one
    // interactor can create a whole graph of new objects.
    return new ComposeResultListFirstPageInteractor(
        featureResolver, 
        composeOfferListWithAttractorInteractor, 
        composeRecommendationsListInteractor, 
        composeEmptySearchWithExtensionsInteractor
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
