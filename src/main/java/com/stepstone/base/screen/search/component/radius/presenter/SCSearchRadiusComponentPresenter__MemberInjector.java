/*
 * Toothpick member injector that sets the radius presenter's configRepository to the AppConfig
 * resolved from the given scope.
 */
package com.stepstone.base.screen.search.component.radius.presenter;

import app.repository.AppConfig;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SCSearchRadiusComponentPresenter__MemberInjector implements MemberInjector<SCSearchRadiusComponentPresenter> {
  @Override 
  public void inject(SCSearchRadiusComponentPresenter target, Scope scope) {
    target.configRepository = (AppConfig) scope.getInstance(AppConfig.class);
  }
}
