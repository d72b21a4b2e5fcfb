package com.stepstone.feature.alerts.presentation.navigator;

import com.stepstone.base.common.activity.SCActivity;
import java.lang.Override;
import scope.ActivityScope;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick's factory of AlertsSettingsNavigator, committed because kapt cannot resolve SCActivity (a Java class over
 * AAR supertypes): one navigator per activity scope, holding that scope's activity.
 */
public final class AlertsSettingsNavigator__Factory implements Factory<AlertsSettingsNavigator> {
  @Override
  public AlertsSettingsNavigator createInstance(Scope scope) {
    scope = getTargetScope(scope);
    SCActivity param1 = scope.getInstance(SCActivity.class);
    return new AlertsSettingsNavigator(param1);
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
