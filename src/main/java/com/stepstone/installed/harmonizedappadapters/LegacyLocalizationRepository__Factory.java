/*
 * Creates a LegacyLocalizationRepository from the DebugSettingsStore and the locale helper. Every
 * flag is false and the given scope is returned unchanged as the target, so each request yields a
 * new repository built from the requester's scope.
 */
package com.stepstone.installed.harmonizedappadapters;

import com.stepstone.base.util.SCLocaleUtil;

import app.repository.DebugSettingsStore;

import toothpick.Factory;
import toothpick.Scope;

public final class LegacyLocalizationRepository__Factory implements Factory<LegacyLocalizationRepository> {
  @Override
  public LegacyLocalizationRepository createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);
    // The positional order is DebugSettingsStore first, then SCLocaleUtil, as the constructor
    // declares them.
    return new LegacyLocalizationRepository(
        parentScope.getInstance(DebugSettingsStore.class),
        parentScope.getInstance(SCLocaleUtil.class)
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
    return scope;
  }
}
