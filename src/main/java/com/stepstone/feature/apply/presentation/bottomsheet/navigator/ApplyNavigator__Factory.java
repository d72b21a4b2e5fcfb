package com.stepstone.feature.apply.presentation.bottomsheet.navigator;

import com.stepstone.base.common.activity.SCActivity;
import com.stepstone.base.util.SCIntentUtil;
import factory.ProfileScreenIntentFactory;
import java.lang.Override;
import navigation.DiscoverNavigationFlow;
import navigation.FileManagerIntentFactory;
import scope.ActivityScope;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick's factory of ApplyNavigator, committed because kapt cannot resolve SCActivity (a Java class over
 * AAR supertypes). The navigator is one per activity scope, built from the activity of that scope.
 */
public final class ApplyNavigator__Factory implements Factory<ApplyNavigator> {
  @Override
  public ApplyNavigator createInstance(Scope scope) {
    scope = getTargetScope(scope);
    SCActivity param1 = scope.getInstance(SCActivity.class);
    SCIntentUtil param2 = scope.getInstance(SCIntentUtil.class);
    ProfileScreenIntentFactory param3 = scope.getInstance(ProfileScreenIntentFactory.class);
    FileManagerIntentFactory param4 = scope.getInstance(FileManagerIntentFactory.class);
    DiscoverNavigationFlow param5 = scope.getInstance(DiscoverNavigationFlow.class);
    return new ApplyNavigator(param1, param2, param3, param4, param5);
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
