package com.stepstone.feature.firstvisit.presentation.handler;

// Written out: kapt cannot see SCActivity (build/kapt-exclude.txt), so it would name the
// activity NonExistentClass.

import com.stepstone.base.common.activity.SCActivity;
import java.lang.Override;
import scope.ActivityScope;
import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class OnBackPressHandler__Factory implements Factory<OnBackPressHandler> {
  private MemberInjector<OnBackPressHandler> memberInjector = new com.stepstone.feature.firstvisit.presentation.handler.OnBackPressHandler__MemberInjector();

  @Override
  public OnBackPressHandler createInstance(Scope scope) {
    scope = getTargetScope(scope);
    SCActivity param1 = scope.getInstance(SCActivity.class);
    OnBackPressHandler onBackPressHandler = new OnBackPressHandler(param1);
    memberInjector.inject(onBackPressHandler, scope);
    return onBackPressHandler;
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
