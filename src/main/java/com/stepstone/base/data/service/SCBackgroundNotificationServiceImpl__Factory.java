/*
 * Tells Toothpick how to build the background notification service from the Android Application
 * and a HomeIntentFactory, both taken from the root scope. As a scoped singleton it is created
 * once and shared.
 */
package com.stepstone.base.data.service;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class SCBackgroundNotificationServiceImpl__Factory implements Factory<SCBackgroundNotificationServiceImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public SCBackgroundNotificationServiceImpl createInstance(Scope scope) {
    Scope scopeOfDeclaration = getTargetScope(scope);
    // The Application object is requested from the root scope, so that scope must have it bound
    // before this service is first injected.
    android.app.Application application = scopeOfDeclaration.getInstance(android.app.Application.class);
    navigation.HomeIntentFactory homeIntentFactory = scopeOfDeclaration.getInstance(navigation.HomeIntentFactory.class);
    return new SCBackgroundNotificationServiceImpl(application, homeIntentFactory);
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }
}
