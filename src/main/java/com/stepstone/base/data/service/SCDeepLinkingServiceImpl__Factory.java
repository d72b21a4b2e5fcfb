/*
 * Tells Toothpick how to build the deep-linking service from the Application, a PreferencesStore,
 * an SCLocaleUtil and an SCUriUtil. All four come from the root scope, and the scoped singleton
 * flags make Toothpick build the service once and reuse it.
 */
package com.stepstone.base.data.service;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class SCDeepLinkingServiceImpl__Factory implements Factory<SCDeepLinkingServiceImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public SCDeepLinkingServiceImpl createInstance(Scope scope) {
    Scope scopeOfDeclaration = getTargetScope(scope);
    android.app.Application application = scopeOfDeclaration.getInstance(android.app.Application.class);
    app.repository.PreferencesStore preferencesStore = scopeOfDeclaration.getInstance(app.repository.PreferencesStore.class);
    // SCLocaleUtil is also injected into the settings-language repository, but there it resolves
    // from the requesting scope while here it always resolves from the root.
    com.stepstone.base.util.SCLocaleUtil localeUtil = scopeOfDeclaration.getInstance(com.stepstone.base.util.SCLocaleUtil.class);
    com.stepstone.base.util.SCUriUtil uriUtil = scopeOfDeclaration.getInstance(com.stepstone.base.util.SCUriUtil.class);
    return new SCDeepLinkingServiceImpl(application, preferencesStore, localeUtil, uriUtil);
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
