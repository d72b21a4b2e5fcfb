/*
 * Assembles SCMPSParameterProvider from a FeatureResolver, an SCSessionUtil, a UserRepository and
 * a PreferencesStore, all taken from the root scope. Its singleton and scope flags are true, so
 * the provider is created once at the root and reused by every scope.
 */
package com.stepstone.base.network.request.parameterprovider;

import toothpick.Factory;
import toothpick.Scope;

public final class  SCMPSParameterProvider__Factory implements Factory<com.stepstone.base.network.request.parameterprovider.SCMPSParameterProvider> {
  @Override
  public com.stepstone.base.network.request.parameterprovider.SCMPSParameterProvider createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    app.contracts.FeatureResolver featureToggle =  targetScope.getInstance(app.contracts.FeatureResolver.class);
    com.stepstone.base.util.SCSessionUtil scSessionUtil =  targetScope.getInstance(com.stepstone.base.util.SCSessionUtil.class);
    app.repository.UserRepository userRepository =  targetScope.getInstance(app.repository.UserRepository.class);
    // The general PreferencesStore binding fills the constructor's fourth parameter,
    // mPSCookiesRepository; nothing here selects a separate store for that role.
    app.repository.PreferencesStore mPSCookiesRepository =  targetScope.getInstance(app.repository.PreferencesStore.class);
    // The four arguments must follow the constructor's parameter order, because each is matched by
    // position only.
    return new com.stepstone.base.network.request.parameterprovider.SCMPSParameterProvider(
      featureToggle, scSessionUtil, userRepository, mPSCookiesRepository    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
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
  public boolean hasSingletonAnnotation() {
    return true;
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
