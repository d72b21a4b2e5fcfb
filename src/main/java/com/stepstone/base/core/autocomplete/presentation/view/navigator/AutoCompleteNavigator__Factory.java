/*
 * Builds the auto-complete navigator for Toothpick and hands it the SCActivity found in the scope,
 * or nearest ancestor scope, bound to ActivityScope, so the navigator and its activity come from
 * the same activity-level scope.
 */
package com.stepstone.base.core.autocomplete.presentation.view.navigator;

import com.stepstone.base.common.activity.SCActivity;

import toothpick.Factory;
import toothpick.Scope;

import scope.ActivityScope;

public final class AutoCompleteNavigator__Factory implements Factory<AutoCompleteNavigator> {
  @Override
  public AutoCompleteNavigator createInstance(Scope scope) {
    // The activity is resolved from the target scope, not the caller's scope, so a request from a
    // deeper child scope still gets the activity of its enclosing activity scope.
    SCActivity sCActivity = getTargetScope(scope).getInstance(com.stepstone.base.common.activity.SCActivity.class) ;
    return new AutoCompleteNavigator(sCActivity) ;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getParentScope(ActivityScope.class) ;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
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
}
