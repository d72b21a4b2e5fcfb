package com.stepstone.feature.firstvisit.presentation.handler;

import com.stepstone.base.common.activity.SCActivity;
import toothpick.MemberInjector;
import scope.ActivityScope;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick's factory of OnBackPressHandler, committed because kapt cannot resolve SCActivity (a Java class
 * over AAR supertypes): one per activity scope, holding that scope's activity.
 */
public final class OnBackPressHandler__Factory implements Factory<OnBackPressHandler> {
  private MemberInjector<OnBackPressHandler> memberInjector = new OnBackPressHandler__MemberInjector();

  @Override
  public OnBackPressHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SCActivity activity = targetScope.getInstance(SCActivity.class);
    OnBackPressHandler instance = new OnBackPressHandler(activity);
    memberInjector.inject(instance, targetScope);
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
