/*
 * Builds SCSystemAppsNavigator for Toothpick from the current activity, the tracker manager, a
 * factory for non-fatal exception events and the intent utility. Like the other navigators here,
 * it resolves everything from the nearest ActivityScope. The singleton and scope flags keep one
 * instance per activity scope.
 */
package com.stepstone.base.presentation.common.navigator;

import android.app.Activity;

import com.stepstone.base.util.SCIntentUtil;
import com.stepstone.base.util.analytics.SCTrackerManager;
import com.stepstone.base.util.analytics.command.event.factory.SCNonFatalExceptionEventFactory;

import toothpick.Factory;
import toothpick.Scope;

import scope.ActivityScope;

public final class SCSystemAppsNavigator__Factory implements Factory<SCSystemAppsNavigator> {
  @SuppressWarnings("unchecked")
  @Override
  public SCSystemAppsNavigator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The activity is requested as the plain android.app.Activity type, unlike the feedback and
    // rating navigators, which ask for SCActivity. It therefore relies on a binding for Activity
    // rather than SCActivity.
    Activity activity = targetScope.getInstance(android.app.Activity.class);
    SCTrackerManager trackerManager = targetScope.getInstance(com.stepstone.base.util.analytics.SCTrackerManager.class);
    SCNonFatalExceptionEventFactory nonFatalExceptionEventFactory = targetScope.getInstance(com.stepstone.base.util.analytics.command.event.factory.SCNonFatalExceptionEventFactory.class);
    SCIntentUtil intentUtil = targetScope.getInstance(com.stepstone.base.util.SCIntentUtil.class);
    return new SCSystemAppsNavigator(activity, trackerManager, nonFatalExceptionEventFactory, intentUtil);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
