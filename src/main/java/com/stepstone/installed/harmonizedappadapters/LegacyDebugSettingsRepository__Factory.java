/*
 * Builds a LegacyDebugSettingsRepository around the DebugSettingsStore. The flags are all false
 * and the caller's scope is returned as the target, so Toothpick creates a new repository on each
 * request.
 */
package com.stepstone.installed.harmonizedappadapters;

import app.repository.DebugSettingsStore;

import toothpick.Factory;
import toothpick.Scope;

public final class LegacyDebugSettingsRepository__Factory implements Factory<LegacyDebugSettingsRepository> {
  @Override
  public LegacyDebugSettingsRepository createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);
    return new LegacyDebugSettingsRepository(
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
    // Lookups use the requesting scope, so a DebugSettingsStore bound in a child scope takes
    // precedence over one bound at the root.
    return scope;
  }
}
