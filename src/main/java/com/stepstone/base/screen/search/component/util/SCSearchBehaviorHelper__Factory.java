/*
 * Toothpick factory that builds SCSearchBehaviorHelper through its constructor. It first moves to
 * the enclosing ActivityScope scope, then resolves the Activity, FeatureResolver and
 * AutoCompleteIntentFactory there and passes them in that order. The flags report a scope
 * annotation, but no singleton, releasable or provides-singleton one.
 */
package com.stepstone.base.screen.search.component.util;

import android.app.Activity;

import navigation.AutoCompleteIntentFactory;

import toothpick.Factory;
import toothpick.Scope;

import app.contracts.FeatureResolver;

import scope.ActivityScope;

public final class SCSearchBehaviorHelper__Factory implements Factory<com.stepstone.base.screen.search.component.util.SCSearchBehaviorHelper> {
  @Override
  @SuppressWarnings("unchecked")
  public com.stepstone.base.screen.search.component.util.SCSearchBehaviorHelper createInstance(Scope scope) {
    // All three dependencies are looked up in the target scope, not in the scope passed in, so
    // they come from the same ActivityScope scope the helper is bound to.
    Scope targetScope = getTargetScope(scope);
    Activity activity = (Activity) targetScope.getInstance(Activity.class);
    FeatureResolver featureResolver = (FeatureResolver) targetScope.getInstance(FeatureResolver.class);
    AutoCompleteIntentFactory autoCompleteIntentFactory = (AutoCompleteIntentFactory) targetScope.getInstance(AutoCompleteIntentFactory.class);
    return new com.stepstone.base.screen.search.component.util.SCSearchBehaviorHelper(activity, featureResolver, autoCompleteIntentFactory);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getParentScope(ActivityScope.class);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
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
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
