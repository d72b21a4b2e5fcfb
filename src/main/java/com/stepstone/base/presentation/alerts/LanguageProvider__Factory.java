/*
 * Builds the LanguageProvider that AlertModelFactory__Factory also requests, from a preferences
 * store and a locale utility resolved in the root scope.
 */
package com.stepstone.base.presentation.alerts;

import com.stepstone.base.util.SCLocaleUtil;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.PreferencesStore;

public final class LanguageProvider__Factory implements Factory<LanguageProvider> {
  @SuppressWarnings("unchecked")
  @Override
  public LanguageProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PreferencesStore preferencesStore = targetScope.getInstance(app.repository.PreferencesStore.class);
    SCLocaleUtil localeUtil = targetScope.getInstance(com.stepstone.base.util.SCLocaleUtil.class);
    return new LanguageProvider(preferencesStore, localeUtil);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // As in AlertModelFactory__Factory, lookups go to the root scope, and the singleton and scope
    // flags keep one instance there for the whole scope tree. The root-level AlertModelFactory
    // therefore receives that same shared LanguageProvider.
    return scope.getRootScope();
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
