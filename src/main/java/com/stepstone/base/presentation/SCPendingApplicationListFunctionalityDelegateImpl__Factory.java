/*
 * Creates SCPendingApplicationListFunctionalityDelegateImpl with a ListingAnalyticsTracker from
 * the requesting scope. With every flag false it is unscoped, so consumers such as the listing
 * recommendations delegate are not handed a cached shared instance.
 */
package com.stepstone.base.presentation;

import toothpick.Factory;
import toothpick.Scope;

public final class  SCPendingApplicationListFunctionalityDelegateImpl__Factory implements Factory<com.stepstone.base.presentation.SCPendingApplicationListFunctionalityDelegateImpl> {
  @Override
  public com.stepstone.base.presentation.SCPendingApplicationListFunctionalityDelegateImpl createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    app.repository.ListingAnalyticsTracker analyticsTracker =  targetScope.getInstance(app.repository.ListingAnalyticsTracker.class);
    return new com.stepstone.base.presentation.SCPendingApplicationListFunctionalityDelegateImpl(
      analyticsTracker    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Staying in the given scope means the tracker resolves from the nearest scope that binds it,
    // searching up toward the root.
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
