/*
 * Creates the LegacyFeatureConfigService from the FeatureResolver found in the root scope. Its
 * singleton and scope flags are true and its target is the root, so one service instance is kept
 * for the whole application.
 */
package com.stepstone.installed.harmonizedappadapters;

import app.contracts.FeatureResolver;

import toothpick.Factory;
import toothpick.Scope;

public final class LegacyFeatureConfigService__Factory implements Factory<LegacyFeatureConfigService> {
  @Override
  public LegacyFeatureConfigService createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);
    return new LegacyFeatureConfigService(
        parentScope.getInstance(FeatureResolver.class)
    );
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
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
  public Scope getTargetScope(Scope scope) {
    // Because the target is the root, a FeatureResolver bound only in a child scope is never seen
    // by this factory.
    return scope.getRootScope();
  }
}
