/*
 * Creates the SharedPrefsTimestampOfTokenRefreshHolder from a PreferencesStore and an
 * SCDateProvider, both resolved in the root scope. The singleton and scope flags are true and
 * getTargetScope climbs to the root, so Toothpick keeps one holder at the root and every scope
 * that asks for it shares it.
 */
package com.stepstone.base.network.manager.oauth;

import toothpick.Factory;
import toothpick.Scope;

public final class  SharedPrefsTimestampOfTokenRefreshHolder__Factory implements Factory<com.stepstone.base.network.manager.oauth.SharedPrefsTimestampOfTokenRefreshHolder> {
  @Override
  public com.stepstone.base.network.manager.oauth.SharedPrefsTimestampOfTokenRefreshHolder createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    app.repository.PreferencesStore sharedPrefUtil =  targetScope.getInstance(app.repository.PreferencesStore.class);
    com.stepstone.base.core.common.os.SCDateProvider scCurrentDateProvider =  targetScope.getInstance(com.stepstone.base.core.common.os.SCDateProvider.class);
    return new com.stepstone.base.network.manager.oauth.SharedPrefsTimestampOfTokenRefreshHolder(
      sharedPrefUtil, scCurrentDateProvider    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Resolving from the root rather than the caller's scope keeps the singleton from depending on
    // child-scope bindings that may be closed before it.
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
    // Together with hasScopeAnnotation, this tells Toothpick to cache the first instance instead
    // of calling createInstance again.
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
