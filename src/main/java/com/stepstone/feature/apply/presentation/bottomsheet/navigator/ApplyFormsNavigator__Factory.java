package com.stepstone.feature.apply.presentation.bottomsheet.navigator;

import com.stepstone.base.common.activity.SCActivity;
import java.lang.Override;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick's factory of ApplyFormsNavigator, committed because kapt cannot resolve SCActivity (a Java class over
 * AAR supertypes): the navigator holds the activity of the scope it is asked from.
 */
public final class ApplyFormsNavigator__Factory implements Factory<ApplyFormsNavigator> {
  @Override
  public ApplyFormsNavigator createInstance(Scope scope) {
    scope = getTargetScope(scope);
    SCActivity param1 = scope.getInstance(SCActivity.class);
    ApplyFormsNavigator applyFormsNavigator = new ApplyFormsNavigator(param1);
    return applyFormsNavigator;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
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
