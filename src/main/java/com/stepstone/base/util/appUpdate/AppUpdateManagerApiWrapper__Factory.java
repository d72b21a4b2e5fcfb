package com.stepstone.base.util.appUpdate;

import com.google.android.play.core.appupdate.AppUpdateManager;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Written by hand: kapt cannot see AppUpdateManager (an AAR class). Root-scoped singleton, like
 * the class's @Singleton says.
 */
public final class AppUpdateManagerApiWrapper__Factory implements Factory<AppUpdateManagerApiWrapper> {
  @Override
  public AppUpdateManagerApiWrapper createInstance(Scope scope) {
    scope = getTargetScope(scope);
    AppUpdateManager appUpdateManager = scope.getInstance(AppUpdateManager.class);
    return new AppUpdateManagerApiWrapper(appUpdateManager);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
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
