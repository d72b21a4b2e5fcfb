package com.stepstone.feature.settings.presentation.settings.navigation;

import com.stepstone.base.common.activity.SCActivity;
import com.stepstone.feature.settings.presentation.settings.factory.SCCountryConfirmationFragmentFactory;
import java.lang.Override;
import navigation.HomeIntentFactory;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick's factory of SCCountrySettingsNavigator, committed because kapt cannot resolve SCActivity (a Java class over
 * AAR supertypes): the navigator holds the activity of the scope it is asked from.
 */
public final class SCCountrySettingsNavigator__Factory implements Factory<SCCountrySettingsNavigator> {
  @Override
  public SCCountrySettingsNavigator createInstance(Scope scope) {
    scope = getTargetScope(scope);
    SCActivity param1 = scope.getInstance(SCActivity.class);
    SCCountryConfirmationFragmentFactory param2 = scope.getInstance(SCCountryConfirmationFragmentFactory.class);
    HomeIntentFactory param3 = scope.getInstance(HomeIntentFactory.class);
    SCCountrySettingsNavigator sCCountrySettingsNavigator = new SCCountrySettingsNavigator(param1, param2, param3);
    return sCCountrySettingsNavigator;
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
