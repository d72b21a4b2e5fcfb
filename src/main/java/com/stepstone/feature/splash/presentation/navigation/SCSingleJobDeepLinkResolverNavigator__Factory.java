package com.stepstone.feature.splash.presentation.navigation;

import com.stepstone.base.core.bottomnavigation.tabs.SettingsFragmentProvider;
import com.stepstone.base.common.activity.SCActivity;
import java.lang.Override;
import navigation.ApplyNowIntentFactory;
import navigation.DiscoverNavigationHandler;
import scope.ActivityScope;
import navigation.HomeIntentFactory;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick's factory of SCSingleJobDeepLinkResolverNavigator, committed because kapt cannot resolve SCActivity (a Java class over
 * AAR supertypes): one navigator per activity scope, holding that scope's activity.
 */
public final class SCSingleJobDeepLinkResolverNavigator__Factory implements Factory<SCSingleJobDeepLinkResolverNavigator> {
  @Override
  public SCSingleJobDeepLinkResolverNavigator createInstance(Scope scope) {
    scope = getTargetScope(scope);
    SCActivity param1 = scope.getInstance(SCActivity.class);
    DiscoverNavigationHandler param2 = scope.getInstance(DiscoverNavigationHandler.class);
    ApplyNowIntentFactory param3 = scope.getInstance(ApplyNowIntentFactory.class);
    SettingsFragmentProvider param4 = scope.getInstance(SettingsFragmentProvider.class);
    HomeIntentFactory param5 = scope.getInstance(HomeIntentFactory.class);
    SCSingleJobDeepLinkResolverNavigator sCSingleJobDeepLinkResolverNavigator = new SCSingleJobDeepLinkResolverNavigator(param1, param2, param3, param4, param5);
    return sCSingleJobDeepLinkResolverNavigator;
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
