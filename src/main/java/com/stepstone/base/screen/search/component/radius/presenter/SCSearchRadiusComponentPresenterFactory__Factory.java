/*
 * Toothpick factory for SCSearchRadiusComponentPresenterFactory: creates it with the no-argument
 * constructor and targets the enclosing scope marked ActivityScope. The flags mirror the class
 * annotations: scoped and singleton, with no releasable or provides-singleton marks.
 */
package com.stepstone.base.screen.search.component.radius.presenter;

import toothpick.Factory;
import toothpick.Scope;

import scope.ActivityScope;

public final class SCSearchRadiusComponentPresenterFactory__Factory implements Factory<com.stepstone.base.screen.search.component.radius.presenter.SCSearchRadiusComponentPresenterFactory> {
  @Override
  @SuppressWarnings("unchecked")
  public com.stepstone.base.screen.search.component.radius.presenter.SCSearchRadiusComponentPresenterFactory createInstance(Scope scope) {
    return new com.stepstone.base.screen.search.component.radius.presenter.SCSearchRadiusComponentPresenterFactory();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Walks up from the given scope to the parent scope annotated with ActivityScope.
    return scope.getParentScope(ActivityScope.class);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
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
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
