package com.stepstone.feature.splash.presentation.navigation;

import com.stepstone.base.common.activity.SCActivity;
import com.stepstone.base.domain.searchtracking.SetSearchSourceUseCase;
import navigation.FirstVisitIntentFactory;
import navigation.HomeIntentFactory;
import scope.ActivityScope;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick's factory of SCSplashNavigator, committed because kapt cannot resolve SCActivity (a
 * Java class over AAR supertypes): one navigator per activity scope, holding that scope's activity.
 */
public final class SCSplashNavigator__Factory implements Factory<SCSplashNavigator> {
  @Override
  public SCSplashNavigator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SCActivity activity = targetScope.getInstance(SCActivity.class);
    FirstVisitIntentFactory firstVisitIntentFactory = targetScope.getInstance(FirstVisitIntentFactory.class);
    HomeIntentFactory homeIntentFactory = targetScope.getInstance(HomeIntentFactory.class);
    SetSearchSourceUseCase setSearchSourceUseCase = targetScope.getInstance(SetSearchSourceUseCase.class);
    return new SCSplashNavigator(activity, firstVisitIntentFactory, homeIntentFactory, setSearchSourceUseCase);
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
