/*
 * Builds SCSettingsNavigator by pulling each of its eleven constructor arguments from the
 * Toothpick scope it is asked from. Because every annotation flag is false, the binding is
 * unscoped and a new navigator is built on each request. The lookups happen in the scope passed
 * in.
 */
package com.stepstone.feature.settings.presentation.settings.navigation;

import app.models.CountryRegistry;
import app.repository.PreferencesStore;
import com.stepstone.base.app.ApplicationApkRelatedNamingProvider;
import com.stepstone.base.common.activity.SCActivity;
import com.stepstone.base.util.SCIntentUtil;
import com.stepstone.base.util.SCLocaleUtil;
import com.stepstone.base.util.SCUrlBuilder;
import connectedaccounts.ConnectedAccountsContract;
import factory.GoogleTagsConsentIntentFactory;
import java.lang.Override;
import navigation.DiscoverNavigationFlow;
import navigation.ForgotPasswordIntentFactory;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick's factory of SCSettingsNavigator, committed because kapt cannot resolve SCActivity (a Java class over
 * AAR supertypes): the navigator holds the activity of the scope it is asked from.
 */
public final class SCSettingsNavigator__Factory implements Factory<SCSettingsNavigator> {
  @Override
  public SCSettingsNavigator createInstance(Scope scope) {
    // The target scope is the caller's own, so every argument, the activity included, comes from
    // that scope.
    scope = getTargetScope(scope);
    SCActivity param1 = scope.getInstance(SCActivity.class);
    SCIntentUtil param2 = scope.getInstance(SCIntentUtil.class);
    SCLocaleUtil param3 = scope.getInstance(SCLocaleUtil.class);
    DiscoverNavigationFlow param4 = scope.getInstance(DiscoverNavigationFlow.class);
    ForgotPasswordIntentFactory param5 = scope.getInstance(ForgotPasswordIntentFactory.class);
    PreferencesStore param6 = scope.getInstance(PreferencesStore.class);
    CountryRegistry param7 = scope.getInstance(CountryRegistry.class);
    ApplicationApkRelatedNamingProvider param8 = scope.getInstance(ApplicationApkRelatedNamingProvider.class);
    SCUrlBuilder param9 = scope.getInstance(SCUrlBuilder.class);
    ConnectedAccountsContract param10 = scope.getInstance(ConnectedAccountsContract.class);
    GoogleTagsConsentIntentFactory param11 = scope.getInstance(GoogleTagsConsentIntentFactory.class);
    // The arguments are passed in constructor order. All eleven types differ, so passing them in
    // the wrong order fails to compile.
    SCSettingsNavigator sCSettingsNavigator = new SCSettingsNavigator(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11);
    return sCSettingsNavigator;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // No narrower or root scope is chosen.
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // No scope annotation, so instances are not tied to a scope.
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // Not a singleton: each request builds a new navigator.
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // Nothing to release when the scope is released.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    // No provider-level singleton either.
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    // No provider-level release either.
    return false;
  }
}
