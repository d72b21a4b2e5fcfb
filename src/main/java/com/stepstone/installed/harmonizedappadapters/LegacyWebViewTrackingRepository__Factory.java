/*
 * Creates the LegacyWebViewTrackingRepository from the tracker manager, the web view event factory
 * and the tracking environment. The singleton and scope flags are true and the target is the root
 * scope, so Toothpick keeps one shared instance for the whole application.
 */
package com.stepstone.installed.harmonizedappadapters;

import com.stepstone.base.util.analytics.SCTrackerManager;
import com.stepstone.installed.harmonizedappadapters.util.event.factory.WebViewEventFactory;

import toothpick.Factory;
import toothpick.Scope;

import tracking.TrackingEnvironment;

public final class LegacyWebViewTrackingRepository__Factory implements Factory<LegacyWebViewTrackingRepository> {
  @Override
  public LegacyWebViewTrackingRepository createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);
    // The lookups must follow the constructor's parameter order: tracker manager, event factory,
    // then tracking environment.
    return new LegacyWebViewTrackingRepository(
        parentScope.getInstance(SCTrackerManager.class),
        parentScope.getInstance(WebViewEventFactory.class),
        parentScope.getInstance(TrackingEnvironment.class)
    );
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Every dependency must be bound at the root, because resolution never reaches child scopes.
    return scope.getRootScope();
  }
}
