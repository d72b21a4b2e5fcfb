/*
 * Builds SCFeedbackNavigator for Toothpick from the current SCActivity and from intent, locale,
 * preference, user, app version and package-naming helpers. createInstance resolves all seven from
 * the ActivityScope chosen by getTargetScope and passes them to the constructor in the same order.
 * The singleton and scope flags keep one navigator per activity scope.
 */
package com.stepstone.base.presentation.common.navigator;

import com.stepstone.base.app.ApplicationApkRelatedNamingProvider;
import com.stepstone.base.common.activity.SCActivity;
import com.stepstone.base.util.SCAppVersionUtil;
import com.stepstone.base.util.SCIntentUtil;
import com.stepstone.base.util.SCLocaleUtil;
import com.stepstone.base.util.SCUserProvider;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.PreferencesStore;

import scope.ActivityScope;

public final class SCFeedbackNavigator__Factory implements Factory<SCFeedbackNavigator> {
  @SuppressWarnings("unchecked")
  @Override
  public SCFeedbackNavigator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SCActivity activity = targetScope.getInstance(com.stepstone.base.common.activity.SCActivity.class);
    SCIntentUtil intentUtil = targetScope.getInstance(com.stepstone.base.util.SCIntentUtil.class);
    SCLocaleUtil localeUtil = targetScope.getInstance(com.stepstone.base.util.SCLocaleUtil.class);
    PreferencesStore preferencesStore = targetScope.getInstance(app.repository.PreferencesStore.class);
    SCUserProvider userProvider = targetScope.getInstance(com.stepstone.base.util.SCUserProvider.class);
    SCAppVersionUtil appVersionUtil = targetScope.getInstance(com.stepstone.base.util.SCAppVersionUtil.class);
    ApplicationApkRelatedNamingProvider applicationApkRelatedNamingProvider = targetScope.getInstance(com.stepstone.base.app.ApplicationApkRelatedNamingProvider.class);
    // Argument order follows the constructor signature. Since all seven types differ, a reordered
    // signature fails to compile here instead of swapping values.
    return new SCFeedbackNavigator(activity, intentUtil, localeUtil, preferencesStore, userProvider, appVersionUtil, applicationApkRelatedNamingProvider);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Every dependency, not just the activity, is looked up from this ActivityScope, so bindings
    // added only in narrower child scopes below it are not seen.
    return scope.getParentScope(ActivityScope.class);
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
