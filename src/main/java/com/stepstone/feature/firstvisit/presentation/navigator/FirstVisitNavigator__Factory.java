package com.stepstone.feature.firstvisit.presentation.navigator;

import com.stepstone.base.common.activity.SCActivity;
import com.stepstone.base.domain.searchtracking.SetSearchSourceUseCase;
import java.lang.Override;
import navigation.AutoCompleteIntentFactory;
import navigation.DiscoverNavigationFlow;
import navigation.HomeIntentFactory;
import scope.ActivityScope;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick's factory of FirstVisitNavigator, committed because kapt cannot resolve SCActivity (a Java class over
 * AAR supertypes): one navigator per activity scope, holding that scope's activity.
 */
public final class FirstVisitNavigator__Factory implements Factory<FirstVisitNavigator> {
  @Override
  public FirstVisitNavigator createInstance(Scope scope) {
    scope = getTargetScope(scope);
    SCActivity param1 = scope.getInstance(SCActivity.class);
    DiscoverNavigationFlow param2 = scope.getInstance(DiscoverNavigationFlow.class);
    AutoCompleteIntentFactory param3 = scope.getInstance(AutoCompleteIntentFactory.class);
    HomeIntentFactory param4 = scope.getInstance(HomeIntentFactory.class);
    SetSearchSourceUseCase param5 = scope.getInstance(SetSearchSourceUseCase.class);
    FirstVisitNavigator firstVisitNavigator = new FirstVisitNavigator(param1, param2, param3, param4, param5);
    return firstVisitNavigator;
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
