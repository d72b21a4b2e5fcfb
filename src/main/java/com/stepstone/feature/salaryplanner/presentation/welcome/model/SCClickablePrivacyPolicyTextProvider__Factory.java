/*
 * Builds SCClickablePrivacyPolicyTextProvider for the Toothpick injector from a preferences store,
 * a locale helper and a country registry taken from the scope. All five boolean hooks return false
 * and getTargetScope returns its argument, so each request yields a new provider tied to the
 * requesting scope.
 */
package com.stepstone.feature.salaryplanner.presentation.welcome.model;

import com.stepstone.base.util.SCLocaleUtil;

import app.models.CountryRegistry;
import app.repository.PreferencesStore;

import toothpick.Factory;
import toothpick.Scope;

public final class SCClickablePrivacyPolicyTextProvider__Factory implements Factory<SCClickablePrivacyPolicyTextProvider> {
  @Override
  public SCClickablePrivacyPolicyTextProvider createInstance(Scope scope) {
    // The three lookups run in constructor order; a failing lookup stops the call before the
    // provider is constructed.
    scope = getTargetScope(scope);
    PreferencesStore preferencesStore = scope.getInstance(PreferencesStore.class);
    SCLocaleUtil sCLocaleUtil = scope.getInstance(SCLocaleUtil.class);
    CountryRegistry countryRegistry = scope.getInstance(CountryRegistry.class);
    return new SCClickablePrivacyPolicyTextProvider(preferencesStore, sCLocaleUtil, countryRegistry );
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
