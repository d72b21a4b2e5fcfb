/*
 * Tells Toothpick how to build the viewed-jobs repository from preferences, the database helper
 * and the two listing mappers, all fetched from the root scope. With the scoped and singleton
 * flags set, Toothpick builds it on the first request and then returns that same instance to every
 * scope.
 */
package com.stepstone.base.data.repository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class SCViewedJobsRepositoryImpl__Factory implements Factory<SCViewedJobsRepositoryImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public SCViewedJobsRepositoryImpl createInstance(Scope scope) {
    // getTargetScope always yields the root scope here, so the requesting scope's own bindings are
    // skipped even if it overrides one of these types.
    Scope scopeOfDeclaration = getTargetScope(scope);
    app.repository.PreferencesStore preferencesStore = scopeOfDeclaration.getInstance(app.repository.PreferencesStore.class);
    com.stepstone.base.db.SCDatabaseHelper databaseHelper = scopeOfDeclaration.getInstance(com.stepstone.base.db.SCDatabaseHelper.class);
    com.stepstone.base.data.mapper.ListingMapper listingMapper = scopeOfDeclaration.getInstance(com.stepstone.base.data.mapper.ListingMapper.class);
    com.stepstone.base.domain.model.mapper.SCListingModelMapper listingModelMapper = scopeOfDeclaration.getInstance(com.stepstone.base.domain.model.mapper.SCListingModelMapper.class);
    return new SCViewedJobsRepositoryImpl(preferencesStore, databaseHelper, listingMapper, listingModelMapper);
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
