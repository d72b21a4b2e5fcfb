/*
 * Assembles a FiltersButtonViewModel from its dependencies, all taken from the scope the request
 * arrives on. These are two recent-search filter use cases, a SearchParamsUseCase, a
 * filter-section helper, a FeatureResolver and an AppConfig. The view model is unscoped, so the
 * factory never stores it and each request gets a newly built one.
 */
package com.stepstone.feature.resultlist.presentation;

import com.stepstone.base.db.model.util.SCFilterSectionUtil;
import com.stepstone.feature.resultlist.domain.GetRecentSearchFiltersUseCase;
import com.stepstone.feature.resultlist.domain.UpdateRecentSearchFiltersUseCase;
import com.stepstone.feature.resultlist.domain.interactor.SearchParamsUseCase;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.AppConfig;

import app.contracts.FeatureResolver;

public final class FiltersButtonViewModel__Factory implements Factory<FiltersButtonViewModel> {
  @Override
  public FiltersButtonViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    GetRecentSearchFiltersUseCase getRecentSearchFiltersUseCase = targetScope.getInstance(GetRecentSearchFiltersUseCase.class);
    UpdateRecentSearchFiltersUseCase updateRecentSearchFiltersUseCase = targetScope.getInstance(UpdateRecentSearchFiltersUseCase.class);
    // This is resolved through SearchParamsUseCase__Factory, which is unscoped. The view model
    // therefore receives its own use case rather than one shared with JobSearchResultViewModel,
    // unless the scope binds one.
    SearchParamsUseCase searchParamsUseCase = targetScope.getInstance(SearchParamsUseCase.class);
    SCFilterSectionUtil scFilterSectionUtil = targetScope.getInstance(SCFilterSectionUtil.class);
    FeatureResolver featureResolver = targetScope.getInstance(FeatureResolver.class);
    AppConfig appConfig = targetScope.getInstance(AppConfig.class);
    // All six lookups run before construction, so a missing binding for any of them stops creation
    // before the constructor is reached.
    return new FiltersButtonViewModel(
        getRecentSearchFiltersUseCase, 
        updateRecentSearchFiltersUseCase, 
        searchParamsUseCase, 
        scFilterSectionUtil, 
        featureResolver, 
        appConfig
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
