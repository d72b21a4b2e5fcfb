/*
 * Builds SCSwitchTrackingStateUseCase for the Toothpick injector from the scope's
 * SettingsRepository, SCSettingsEventTrackingRepositoryImpl and DatadogConfigurator. It produces a
 * new instance per request because all caching hooks return false.
 */
package com.stepstone.feature.settings.domain.interactor;

import com.stepstone.base.util.datadog.DatadogConfigurator;
import com.stepstone.feature.settings.data.services.SCSettingsEventTrackingRepositoryImpl;

import toothpick.Factory;
import toothpick.Scope;

import settings.SettingsRepository;

public final class SCSwitchTrackingStateUseCase__Factory implements Factory<SCSwitchTrackingStateUseCase> {
  @Override
  public SCSwitchTrackingStateUseCase createInstance(Scope scope) {
    scope = getTargetScope(scope);
    SettingsRepository settingsRepository = scope.getInstance(SettingsRepository.class);
    // This dependency is requested by its concrete class rather than an interface, so the scope
    // must be able to provide that exact type.
    SCSettingsEventTrackingRepositoryImpl sCSettingsEventTrackingRepositoryImpl = scope.getInstance(SCSettingsEventTrackingRepositoryImpl.class);
    DatadogConfigurator datadogConfigurator = scope.getInstance(DatadogConfigurator.class);
    return new SCSwitchTrackingStateUseCase(settingsRepository, sCSettingsEventTrackingRepositoryImpl, datadogConfigurator );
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
    // Returns its input, so all three lookups use the caller's scope.
    return scope;
  }
}
