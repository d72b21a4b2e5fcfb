package com.stepstone.feature.firstvisit.presentation.handler;

import com.stepstone.base.common.activity.SCActivity;
import com.stepstone.base.util.message.SCToastUtil;
import scope.ActivityScope;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick's factory of OnBackPressHandler, committed because kapt cannot resolve SCActivity (a Java class over
 * AAR supertypes): one per activity scope, its toast helper injected afterwards.
 */
public final class OnBackPressHandler__Factory implements Factory<OnBackPressHandler> {
  @Override
  public OnBackPressHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    OnBackPressHandler onBackPressHandler = new OnBackPressHandler(targetScope.getInstance(SCActivity.class));
    onBackPressHandler.toastUtil = targetScope.getInstance(SCToastUtil.class);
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
