/*
 * Builds the AppRatingNavigator around the current SCActivity, which is resolved from the nearest
 * enclosing ActivityScope.
 */
package com.stepstone.base.presentation.apprating.navigator;

import com.stepstone.base.common.activity.SCActivity;

import toothpick.Factory;
import toothpick.Scope;

import scope.ActivityScope;

public final class AppRatingNavigator__Factory implements Factory<AppRatingNavigator> {
  @SuppressWarnings("unchecked")
  @Override
  public AppRatingNavigator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SCActivity activity = targetScope.getInstance(SCActivity.class);
    return new AppRatingNavigator(activity);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Looking up the nearest parent scope annotated ActivityScope ties the navigator to one
    // activity. Together with the singleton flag, this means it is shared within that activity's
    // scope and built anew for another activity.
    return scope.getParentScope(ActivityScope.class);
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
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
    return true;
  }
}
