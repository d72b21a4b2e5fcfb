package com.stepstone.base.util.rx;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for SCRxFactory: no dependencies; @Singleton, so one instance lives in the root scope.
 */
public final class SCRxFactory__Factory implements Factory<SCRxFactory> {
  @Override
  public SCRxFactory createInstance(Scope scope) {
    return new SCRxFactory();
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
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
