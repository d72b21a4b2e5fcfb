package com.stepstone.feature.myjobs.presentation.navigation;

import com.stepstone.base.domain.model.mapper.SCListingModelMapper;
import com.stepstone.base.common.activity.SCActivity;
import java.lang.Override;
import navigation.DiscoverNavigationFlow;
import navigation.DiscoverNavigationHandler;
import scope.ActivityScope;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick's factory of SCSavedJobsNavigator, committed because kapt cannot resolve SCActivity (a Java class over
 * AAR supertypes): one navigator per activity scope, holding that scope's activity.
 */
public final class SCSavedJobsNavigator__Factory implements Factory<SCSavedJobsNavigator> {
  @Override
  public SCSavedJobsNavigator createInstance(Scope scope) {
    scope = getTargetScope(scope);
    SCActivity param1 = scope.getInstance(SCActivity.class);
    DiscoverNavigationHandler param2 = scope.getInstance(DiscoverNavigationHandler.class);
    DiscoverNavigationFlow param3 = scope.getInstance(DiscoverNavigationFlow.class);
    SCListingModelMapper param4 = scope.getInstance(SCListingModelMapper.class);
    SCSavedJobsNavigator sCSavedJobsNavigator = new SCSavedJobsNavigator(param1, param2, param3, param4);
    return sCSavedJobsNavigator;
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
