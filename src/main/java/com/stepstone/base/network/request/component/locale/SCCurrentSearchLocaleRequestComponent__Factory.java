/*
 * Constructs SCCurrentSearchLocaleRequestComponent from a PreferencesStore taken from the root
 * scope. With the singleton and scope flags set, Toothpick keeps one instance at the root and
 * shares it with every scope.
 */
package com.stepstone.base.network.request.component.locale;

import toothpick.Factory;
import toothpick.Scope;

public final class  SCCurrentSearchLocaleRequestComponent__Factory implements Factory<com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent> {
  @Override
  public com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The store comes from targetScope, which is the root, so a PreferencesStore bound only in a
    // child scope is not used here.
    app.repository.PreferencesStore preferencesRepository =  targetScope.getInstance(app.repository.PreferencesStore.class);
    return new com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent(
      preferencesRepository    );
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
    // Returning true here, together with hasScopeAnnotation, makes repeated lookups return the
    // cached component.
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
