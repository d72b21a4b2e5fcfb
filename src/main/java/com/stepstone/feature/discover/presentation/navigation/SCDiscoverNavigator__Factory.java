/*
 * Builds the discover navigator by fetching an SCActivity, a DiscoverNavigationFlow, a
 * DiscoverNavigationHandler and an SCListingModelMapper from the nearest ActivityScope and passing
 * them to its constructor. The true scope and singleton flags make Toothpick keep the first
 * navigator built in that activity scope and hand it back to later requests there.
 */
package com.stepstone.feature.discover.presentation.navigation;

import scope.ActivityScope;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory file for creating {@link SCDiscoverNavigator} instances that should be provided by Toothpick
 */
public final class SCDiscoverNavigator__Factory implements Factory<SCDiscoverNavigator> {
  @Override
  public SCDiscoverNavigator createInstance(Scope scope) {
    Scope target = getTargetScope(scope);
    com.stepstone.base.common.activity.SCActivity scActivity = target.getInstance(com.stepstone.base.common.activity.SCActivity.class);
    navigation.DiscoverNavigationFlow discoverFlow = target.getInstance(navigation.DiscoverNavigationFlow.class);
    navigation.DiscoverNavigationHandler discoverNavigationHandler = target.getInstance(navigation.DiscoverNavigationHandler.class);
    com.stepstone.base.domain.model.mapper.SCListingModelMapper listingModelMapper = target.getInstance(com.stepstone.base.domain.model.mapper.SCListingModelMapper.class);
    return new SCDiscoverNavigator(scActivity, discoverFlow, discoverNavigationHandler, listingModelMapper);
  }

  /**
   * Walks up from the requesting scope to the closest scope bound to ActivityScope, so all four
   * lookups above must be bound there or higher; Toothpick throws when no such scope exists.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getParentScope(ActivityScope.class);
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }
}
