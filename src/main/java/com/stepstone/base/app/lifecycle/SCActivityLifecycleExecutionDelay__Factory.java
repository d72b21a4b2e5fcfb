package com.stepstone.base.app.lifecycle;

import com.stepstone.base.common.activity.SCActivity;
import scope.ActivityScope;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick's factory of SCActivityLifecycleExecutionDelay, committed because kapt cannot resolve SCActivity (a Java class
 * over AAR supertypes): one per activity scope, holding that scope's activity.
 */
public final class SCActivityLifecycleExecutionDelay__Factory implements Factory<SCActivityLifecycleExecutionDelay> {
  @Override
  public SCActivityLifecycleExecutionDelay createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SCActivity activity = targetScope.getInstance(SCActivity.class);
    SCActivityLifecycleExecutionDelay instance = new SCActivityLifecycleExecutionDelay(activity);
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
    return false;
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
