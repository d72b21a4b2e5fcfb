package com.stepstone.base.util;

import com.stepstone.base.common.activity.SCActivity;
import scope.ActivityScope;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick's factory of SCViewUtil, committed because kapt cannot resolve SCActivity (a Java class
 * over AAR supertypes): one per activity scope, holding that scope's activity.
 */
public final class SCViewUtil__Factory implements Factory<SCViewUtil> {
  @Override
  public SCViewUtil createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SCActivity activity = targetScope.getInstance(SCActivity.class);
    SCViewUtil instance = new SCViewUtil(activity);
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
