/*
 * Tells Toothpick how to build the feature resolver from the app config, the experiment config
 * store, a PreferencesStore and an SCDebugPreferencesUtil, all fetched from the root scope. As a
 * scoped singleton it is built once there, and every injection point shares that one resolver.
 */
package com.stepstone.base.data.service;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class SCFeatureResolverImpl__Factory implements Factory<SCFeatureResolverImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public SCFeatureResolverImpl createInstance(Scope scope) {
    // Lookups go to the root scope whatever scope asked, so a child scope cannot swap in its own
    // config or preference store for this resolver.
    Scope scopeOfDeclaration = getTargetScope(scope);
    app.repository.AppConfig appConfig = scopeOfDeclaration.getInstance(app.repository.AppConfig.class);
    app.repository.ExperimentConfigStore experimentConfigStore = scopeOfDeclaration.getInstance(app.repository.ExperimentConfigStore.class);
    app.repository.PreferencesStore preferencesStore = scopeOfDeclaration.getInstance(app.repository.PreferencesStore.class);
    com.stepstone.base.util.SCDebugPreferencesUtil debugPreferencesUtil = scopeOfDeclaration.getInstance(com.stepstone.base.util.SCDebugPreferencesUtil.class);
    return new SCFeatureResolverImpl(appConfig, experimentConfigStore, preferencesStore, debugPreferencesUtil);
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }
}
