/*
 * Tells Toothpick how to build the user-profile local data source from a PreferencesStore and a
 * Jackson ObjectMapper. Marked scoped and singleton, it is created once in the root scope and
 * shared by every scope below it.
 */
package com.stepstone.base.data.repository;

import com.fasterxml.jackson.databind.ObjectMapper;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class SCUserProfileLocalDataSource__Factory implements Factory<SCUserProfileLocalDataSource> {
  @Override
  @SuppressWarnings("unchecked")
  public SCUserProfileLocalDataSource createInstance(Scope scope) {
    Scope scopeOfDeclaration = getTargetScope(scope);
    app.repository.PreferencesStore preferencesStore = scopeOfDeclaration.getInstance(app.repository.PreferencesStore.class);
    // Fetched from the root scope like the PreferencesStore, so any binding for it must be
    // installed there.
    ObjectMapper objectMapper = scopeOfDeclaration.getInstance(ObjectMapper.class);
    return new SCUserProfileLocalDataSource(preferencesStore, objectMapper);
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
