/*
 * Builds SCGetCurrentLanguageSettingsUseCase for the Toothpick injector from a PreferencesStore
 * and a LanguageRepository taken from the given scope. It creates a new use case per request,
 * since every caching hook returns false.
 */
package com.stepstone.feature.settings.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.LanguageRepository;
import app.repository.PreferencesStore;

public final class SCGetCurrentLanguageSettingsUseCase__Factory implements Factory<SCGetCurrentLanguageSettingsUseCase> {
  @Override
  public SCGetCurrentLanguageSettingsUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    PreferencesStore preferencesStore = scope.getInstance(PreferencesStore.class);
    LanguageRepository languageRepository = scope.getInstance(LanguageRepository.class);
    // Both dependencies are resolved before construction, so a missing binding for either stops
    // the call with no partial object.
    return new SCGetCurrentLanguageSettingsUseCase(preferencesStore, languageRepository );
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
