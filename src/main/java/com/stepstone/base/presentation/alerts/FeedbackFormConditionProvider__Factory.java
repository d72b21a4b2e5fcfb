/*
 * Builds a FeedbackFormConditionProvider for Toothpick from a feature resolver and a preferences
 * store, both looked up in the scope that asked for it. Every flag returns false, so no instance
 * is cached and each request builds a new one.
 */
package com.stepstone.base.presentation.alerts;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.PreferencesStore;

import app.contracts.FeatureResolver;

public final class FeedbackFormConditionProvider__Factory implements Factory<FeedbackFormConditionProvider> {
  @SuppressWarnings("unchecked")
  @Override
  public FeedbackFormConditionProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FeatureResolver featureResolver = targetScope.getInstance(app.contracts.FeatureResolver.class);
    PreferencesStore preferencesStore = targetScope.getInstance(app.repository.PreferencesStore.class);
    return new FeedbackFormConditionProvider(featureResolver, preferencesStore);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the caller's scope unchanged lets bindings in that scope override those of its
    // parents for both dependencies.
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
