/*
 * Builds AlertModelFactory instances for the Toothpick injector. createInstance first picks the
 * scope to resolve from through getTargetScope, then pulls the three constructor dependencies from
 * it and passes them to the constructor in order. The flag methods tell Toothpick how to cache the
 * result.
 */
package com.stepstone.base.presentation.alerts;

import com.stepstone.base.domain.interactor.alerts.GetDefaultAlertFrequencyUseCase;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.UserRepository;

public final class AlertModelFactory__Factory implements Factory<AlertModelFactory> {
  @SuppressWarnings("unchecked")
  @Override
  public AlertModelFactory createInstance(Scope scope) {
    // Because getTargetScope returns the root scope, dependencies come from application-wide
    // bindings even when a child scope makes the request.
    Scope targetScope = getTargetScope(scope);
    GetDefaultAlertFrequencyUseCase defaultAlertFrequencyUseCase = targetScope.getInstance(com.stepstone.base.domain.interactor.alerts.GetDefaultAlertFrequencyUseCase.class);
    LanguageProvider languageProvider = targetScope.getInstance(com.stepstone.base.presentation.alerts.LanguageProvider.class);
    UserRepository userRepository = targetScope.getInstance(app.repository.UserRepository.class);
    return new AlertModelFactory(defaultAlertFrequencyUseCase, languageProvider, userRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // With the singleton and scope flags set to true, one instance is kept in the root scope and
    // shared by the whole scope tree.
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
