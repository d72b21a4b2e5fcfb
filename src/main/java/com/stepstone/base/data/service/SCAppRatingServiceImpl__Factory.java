/*
 * Tells Toothpick how to build the app-rating service from the app config, a PreferencesStore, an
 * SCDateProvider and the tracking-id repository, all looked up in the root scope. The scoped
 * singleton flags mean one service instance is kept there and shared across the app.
 */
package com.stepstone.base.data.service;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class SCAppRatingServiceImpl__Factory implements Factory<SCAppRatingServiceImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public SCAppRatingServiceImpl createInstance(Scope scope) {
    Scope scopeOfDeclaration = getTargetScope(scope);
    app.repository.AppConfig appConfig = scopeOfDeclaration.getInstance(app.repository.AppConfig.class);
    app.repository.PreferencesStore preferencesStore = scopeOfDeclaration.getInstance(app.repository.PreferencesStore.class);
    com.stepstone.base.core.common.os.SCDateProvider dateProvider = scopeOfDeclaration.getInstance(com.stepstone.base.core.common.os.SCDateProvider.class);
    app.repository.TrackingIdRepository trackingIdRepository = scopeOfDeclaration.getInstance(app.repository.TrackingIdRepository.class);
    return new SCAppRatingServiceImpl(appConfig, preferencesStore, dateProvider, trackingIdRepository);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // With hasScopeAnnotation true and the root target scope, the first instance created is cached
    // and returned on every later request from any scope.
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
