/*
 * Lets Toothpick create SCUpdateRecentSearchAppShortcut from a single dependency, the
 * AppShortcutService bound in the given scope. Unlike the use case factories here, it needs no
 * executors or Rx factory.
 */
package com.stepstone.base.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

import app.contracts.AppShortcutService;

public final class SCUpdateRecentSearchAppShortcut__Factory implements Factory<SCUpdateRecentSearchAppShortcut> {
  @Override
  public SCUpdateRecentSearchAppShortcut createInstance(Scope scope) {
    Scope toothpickParentScope = getTargetScope(scope);
    AppShortcutService appShortcutService = toothpickParentScope.getInstance(AppShortcutService.class);
    return new SCUpdateRecentSearchAppShortcut(appShortcutService);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five markers answer false, so the object is rebuilt on each request.
   */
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
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
