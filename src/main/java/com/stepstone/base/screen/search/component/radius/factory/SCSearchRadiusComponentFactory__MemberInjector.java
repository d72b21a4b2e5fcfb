/*
 * Toothpick member injector for SCSearchRadiusComponentFactory: sets its configRepository field to
 * the AppConfig that the given scope resolves.
 */
package com.stepstone.base.screen.search.component.radius.factory;

import app.repository.AppConfig;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SCSearchRadiusComponentFactory__MemberInjector implements MemberInjector<SCSearchRadiusComponentFactory> {
  @Override 
  public void inject(SCSearchRadiusComponentFactory target, Scope scope) {
    target.configRepository = (AppConfig) scope.getInstance(AppConfig.class);
  }
}
