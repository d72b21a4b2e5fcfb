/*
 * Lets Toothpick build LoginEventFactory by fetching the Application and the LoginFlowNavigator
 * from the requesting scope and passing them, in that order, to its constructor.
 */
package com.stepstone.feature.login.util.analytics.command.event;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.LoginFlowNavigator;

public final class LoginEventFactory__Factory implements Factory<LoginEventFactory> {
  /**
   * A missing binding for either type makes getInstance throw, so no factory is built.
   */
  @Override public LoginEventFactory createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Application application = targetScope.getInstance(Application.class);
    LoginFlowNavigator loginFlowNavigator = targetScope.getInstance(LoginFlowNavigator.class);
    return new LoginEventFactory(application, loginFlowNavigator
    );
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags are false, so the binding is unscoped and each request gets a new
   * LoginEventFactory.
   */
  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
