/*
 * Constructs SCCurrentUiLocaleRequestComponent from a PreferencesStore and an SCLocaleUtil, both
 * resolved in the root scope. It is marked as a root-scoped singleton, so every caller gets the
 * same component.
 */
package com.stepstone.base.network.request.component.locale;

import toothpick.Factory;
import toothpick.Scope;

public final class  SCCurrentUiLocaleRequestComponent__Factory implements Factory<com.stepstone.base.network.request.component.locale.SCCurrentUiLocaleRequestComponent> {
  @Override
  public com.stepstone.base.network.request.component.locale.SCCurrentUiLocaleRequestComponent createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    app.repository.PreferencesStore repository =  targetScope.getInstance(app.repository.PreferencesStore.class);
    // Both lookups happen before construction, so if either one throws, no component is built.
    com.stepstone.base.util.SCLocaleUtil locale =  targetScope.getInstance(com.stepstone.base.util.SCLocaleUtil.class);
    // The arguments follow the constructor's order: the repository first, then the locale util.
    return new com.stepstone.base.network.request.component.locale.SCCurrentUiLocaleRequestComponent(
      repository, locale    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // getRootScope pins creation to the root, which matches the singleton flag so the shared
    // instance outlives child scopes.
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
