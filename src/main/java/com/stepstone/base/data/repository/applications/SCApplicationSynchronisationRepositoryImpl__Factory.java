/*
 * Tells Toothpick how to build the application synchronisation repository from the database
 * helper, a ListingMapper and a PreferencesStore. It is neither scoped nor singleton, so it is
 * built anew for each request, with its dependencies resolved in the requesting scope.
 */
package com.stepstone.base.data.repository.applications;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class SCApplicationSynchronisationRepositoryImpl__Factory implements Factory<SCApplicationSynchronisationRepositoryImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public SCApplicationSynchronisationRepositoryImpl createInstance(Scope scope) {
    Scope scopeOfDeclaration = getTargetScope(scope);
    com.stepstone.base.db.SCDatabaseHelper dbHelper = scopeOfDeclaration.getInstance(com.stepstone.base.db.SCDatabaseHelper.class);
    com.stepstone.base.data.mapper.ListingMapper listingMapper = scopeOfDeclaration.getInstance(com.stepstone.base.data.mapper.ListingMapper.class);
    app.repository.PreferencesStore preferencesStore = scopeOfDeclaration.getInstance(app.repository.PreferencesStore.class);
    // The constructor takes the database helper first and preferences last, unlike the saved-jobs
    // and viewed-jobs factories; the arguments follow this class's own parameter order.
    return new SCApplicationSynchronisationRepositoryImpl(dbHelper, listingMapper, preferencesStore);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
