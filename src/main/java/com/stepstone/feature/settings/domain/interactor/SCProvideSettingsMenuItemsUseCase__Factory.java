/*
 * Builds SCProvideSettingsMenuItemsUseCase for the Toothpick injector from the scope's
 * SettingsRepository and AppConfig. Because all caching hooks return false and getTargetScope
 * returns its argument, every request yields a new use case in the caller's scope.
 */
package com.stepstone.feature.settings.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

import settings.SettingsRepository;

import app.repository.AppConfig;

public final class SCProvideSettingsMenuItemsUseCase__Factory implements Factory<SCProvideSettingsMenuItemsUseCase> {
  @Override
  public SCProvideSettingsMenuItemsUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    SettingsRepository settingsRepository = scope.getInstance(SettingsRepository.class);
    AppConfig appConfig = scope.getInstance(AppConfig.class);
    // Arguments are positional and follow the constructor's order: the repository first, the
    // configuration second.
    return new SCProvideSettingsMenuItemsUseCase(settingsRepository, appConfig );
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
