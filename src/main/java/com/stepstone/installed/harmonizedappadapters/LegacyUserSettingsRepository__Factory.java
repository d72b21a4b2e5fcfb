/*
 * Builds a LegacyUserSettingsRepository around the DebugSettingsStore. All flags are false and the
 * target is the caller's scope, so Toothpick does not cache it and every lookup constructs a new
 * repository.
 */
package com.stepstone.installed.harmonizedappadapters;

import app.repository.DebugSettingsStore;

import toothpick.Factory;
import toothpick.Scope;

public final class LegacyUserSettingsRepository__Factory implements Factory<LegacyUserSettingsRepository> {
  @Override
  public LegacyUserSettingsRepository createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);
    return new LegacyUserSettingsRepository(
        parentScope.getInstance(DebugSettingsStore.class)
    );
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
  public Scope getTargetScope(Scope scope) {
    // The requesting scope is used as is, so bindings added in child scopes are visible to this
    // lookup.
    return scope;
  }
}
