/*
 * Tells Toothpick how to build the settings-language repository from a PreferencesStore and an
 * SCLocaleUtil. Unlike most factories in this package, it sets neither the scope nor the singleton
 * flag, so each injection gets a fresh instance.
 */
package com.stepstone.base.data.repository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class SCSettingsLanguageRepositoryImpl__Factory implements Factory<SCSettingsLanguageRepositoryImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public SCSettingsLanguageRepositoryImpl createInstance(Scope scope) {
    Scope scopeOfDeclaration = getTargetScope(scope);
    app.repository.PreferencesStore preferencesStore = scopeOfDeclaration.getInstance(app.repository.PreferencesStore.class);
    com.stepstone.base.util.SCLocaleUtil localeUtil = scopeOfDeclaration.getInstance(com.stepstone.base.util.SCLocaleUtil.class);
    return new SCSettingsLanguageRepositoryImpl(preferencesStore, localeUtil);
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The target scope is the requesting scope itself, so dependencies resolve there and may come
    // from that child scope's own bindings.
    return scope;
  }
}
