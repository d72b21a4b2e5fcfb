package com.stepstone.base.data.executor;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for SCTaskExecutor: no dependencies; @Singleton, so one instance lives in the root scope.
 */
public final class SCTaskExecutor__Factory implements Factory<SCTaskExecutor> {
  @Override
  public SCTaskExecutor createInstance(Scope scope) {
    return new SCTaskExecutor();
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
