/*
 * Builds AppRatingInstructor for Toothpick from an app rating service, an AppRatingNavigator and a
 * listing analytics tracker, all resolved from the requesting scope. The instructor is not cached,
 * so every request yields a new one.
 */
package com.stepstone.base.presentation.apprating.navigator;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.ListingAnalyticsTracker;

import app.contracts.AppRatingService;

public final class AppRatingInstructor__Factory implements Factory<AppRatingInstructor> {
  @SuppressWarnings("unchecked")
  @Override
  public AppRatingInstructor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppRatingService appRatingService = targetScope.getInstance(app.contracts.AppRatingService.class);
    // Unless the scope binds it another way, the navigator comes from AppRatingNavigator__Factory.
    // That factory moves the lookup up to the enclosing ActivityScope, so a scope with no
    // ActivityScope ancestor cannot supply it.
    AppRatingNavigator appRatingNavigator = targetScope.getInstance(com.stepstone.base.presentation.apprating.navigator.AppRatingNavigator.class);
    ListingAnalyticsTracker listingAnalyticsTracker = targetScope.getInstance(app.repository.ListingAnalyticsTracker.class);
    return new AppRatingInstructor(appRatingService, appRatingNavigator, listingAnalyticsTracker);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
