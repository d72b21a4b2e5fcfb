/*
 * Creates the user recommendations adapter factory from the Android Activity found in the closest
 * ActivityScope. Scope and singleton flags are true, so one adapter factory is built per activity
 * scope and reused within it.
 */
package com.stepstone.feature.discover.presentation.view.adapter.factory;

import scope.ActivityScope;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory file for creating {@link SCUserRecommendationsAdapterFactory}
 * instances that should be provided by Toothpick
 */
public final class SCUserRecommendationsAdapterFactory__Factory implements Factory<SCUserRecommendationsAdapterFactory> {
  @Override
  public SCUserRecommendationsAdapterFactory createInstance(Scope scope) {
    Scope target = getTargetScope(scope);
    // The Activity comes from the activity scope, not the caller's, so a request from a child
    // scope still receives that activity scope's Activity.
    android.app.Activity activity = target.getInstance(android.app.Activity.class);
    return new SCUserRecommendationsAdapterFactory(activity);
  }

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
