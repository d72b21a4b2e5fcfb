/*
 * Supplies RadiusSliderValuesHelper to Toothpick by fetching the app configuration and the user
 * session store from the requesting scope and passing them to the constructor.
 */
package com.stepstone.base.core.autocomplete.presentation.viewmodel;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.AppConfig;
import app.repository.UserSessionStore;

public final class RadiusSliderValuesHelper__Factory implements Factory<RadiusSliderValuesHelper> {
  @Override
  public RadiusSliderValuesHelper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope) ;
    AppConfig appConfig = targetScope.getInstance(app.repository.AppConfig.class) ;
    UserSessionStore userSessionStore = targetScope.getInstance(app.repository.UserSessionStore.class) ;
    return new RadiusSliderValuesHelper(appConfig, userSessionStore) ;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Because this returns the incoming scope, the helper's dependencies resolve from wherever the
    // request is made, and with every flag below false Toothpick keeps no instance for later
    // requests.
    return scope ;
  }

  @Override
  public boolean hasScopeAnnotation() {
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
