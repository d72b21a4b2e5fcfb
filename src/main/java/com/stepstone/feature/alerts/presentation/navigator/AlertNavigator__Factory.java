package com.stepstone.feature.alerts.presentation.navigator;

import com.stepstone.base.common.activity.SCActivity;
import java.lang.Override;
import navigation.AlertIntentFactory;
import scope.ActivityScope;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick's factory of AlertNavigator, committed because kapt cannot resolve SCActivity (a Java class over
 * AAR supertypes): one navigator per activity scope, holding that scope's activity.
 */
public final class AlertNavigator__Factory implements Factory<AlertNavigator> {
  @Override
  public AlertNavigator createInstance(Scope scope) {
    scope = getTargetScope(scope);
    SCActivity param1 = scope.getInstance(SCActivity.class);
    AlertIntentFactory param2 = scope.getInstance(AlertIntentFactory.class);
    return new AlertNavigator(param1, param2);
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
