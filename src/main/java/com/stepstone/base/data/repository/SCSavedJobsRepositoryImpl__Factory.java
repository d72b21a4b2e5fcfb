/*
 * Tells Toothpick how to build the saved-jobs repository from six collaborators: preferences, the
 * database helper, the favourites binder factory, search results and two listing mappers. All six
 * are fetched from the root scope in constructor order. The scoped singleton flags make Toothpick
 * keep one shared instance there.
 */
package com.stepstone.base.data.repository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class SCSavedJobsRepositoryImpl__Factory implements Factory<SCSavedJobsRepositoryImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public SCSavedJobsRepositoryImpl createInstance(Scope scope) {
    Scope scopeOfDeclaration = getTargetScope(scope);
    app.repository.PreferencesStore preferencesStore = scopeOfDeclaration.getInstance(app.repository.PreferencesStore.class);
    com.stepstone.base.db.SCDatabaseHelper databaseHelper = scopeOfDeclaration.getInstance(com.stepstone.base.db.SCDatabaseHelper.class);
    com.stepstone.base.service.favourite.SCFavouritesBinderFactory favouritesBinderFactory = scopeOfDeclaration.getInstance(com.stepstone.base.service.favourite.SCFavouritesBinderFactory.class);
    app.repository.SearchResultsProvider searchResultsProvider = scopeOfDeclaration.getInstance(app.repository.SearchResultsProvider.class);
    // Two mappers are injected: a data-layer ListingMapper and a domain-model
    // SCListingModelMapper. Each is a separate type, so each needs its own binding in the root
    // scope.
    com.stepstone.base.data.mapper.ListingMapper listingMapper = scopeOfDeclaration.getInstance(com.stepstone.base.data.mapper.ListingMapper.class);
    com.stepstone.base.domain.model.mapper.SCListingModelMapper listingModelMapper = scopeOfDeclaration.getInstance(com.stepstone.base.domain.model.mapper.SCListingModelMapper.class);
    return new SCSavedJobsRepositoryImpl(preferencesStore, databaseHelper, favouritesBinderFactory, searchResultsProvider, listingMapper, listingModelMapper);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // Together with hasScopeAnnotation and the root target scope, this makes Toothpick cache the
    // first instance and return it on every later request.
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
