/*
 * Builds the OptionsProvider from a locale helper, the app configuration, the feature resolver and
 * the session helper, all looked up in the root scope. The true singleton and scope flags,
 * together with a root target scope, make Toothpick keep one provider and return it on repeated
 * lookups.
 */
package com.stepstone.feature.settings.presentation.options.presenter.provider;

import com.stepstone.base.util.SCLocaleUtil;
import com.stepstone.base.util.SCSessionUtil;

import app.repository.AppConfig;

import app.contracts.FeatureResolver;

import toothpick.Factory;
import toothpick.Scope;

public final class OptionsProvider__Factory implements Factory<OptionsProvider> {
  @Override
  public OptionsProvider createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);
    return new OptionsProvider(
        parentScope.getInstance(SCLocaleUtil.class),
        parentScope.getInstance(AppConfig.class),
        parentScope.getInstance(FeatureResolver.class),
        parentScope.getInstance(SCSessionUtil.class)
    );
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
  public boolean hasScopeAnnotation() {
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
  public Scope getTargetScope(Scope scope) {
    // Lookups go to the root, so a dependency bound only in a child scope is not visible when this
    // provider is created.
    return scope.getRootScope();
  }
}
