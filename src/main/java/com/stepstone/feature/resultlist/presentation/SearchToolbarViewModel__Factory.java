/*
 * Creates a SearchToolbarViewModel from its dependencies, all looked up in the caller's scope.
 * These are the result-list search bar config, a FeatureResolver, the result-list event tracking
 * repository, and a use case that updates search parameters with search criteria. The view model
 * is unscoped and not releasable, so a new one is built per request.
 */
package com.stepstone.feature.resultlist.presentation;

import com.stepstone.base.util.experiment.resultlist.ResultListSearchBarConfig;
import com.stepstone.feature.resultlist.domain.UpdateSearchParamsWithSearchCriteriaUseCase;

import toothpick.Factory;
import toothpick.Scope;

import app.tracking.ResultListEventTrackingRepository;

import app.contracts.FeatureResolver;

public final class SearchToolbarViewModel__Factory implements Factory<SearchToolbarViewModel> {
  @Override
  public SearchToolbarViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResultListSearchBarConfig searchBarConfig = targetScope.getInstance(ResultListSearchBarConfig.class);
    FeatureResolver featureResolver = targetScope.getInstance(FeatureResolver.class);
    ResultListEventTrackingRepository resultListEventTrackingRepository = targetScope.getInstance(ResultListEventTrackingRepository.class);
    UpdateSearchParamsWithSearchCriteriaUseCase updateSearchParamsWithSearchCriteriaUseCase = targetScope.getInstance(UpdateSearchParamsWithSearchCriteriaUseCase.class);
    return new SearchToolbarViewModel(
        searchBarConfig, 
        featureResolver, 
        resultListEventTrackingRepository, 
        updateSearchParamsWithSearchCriteriaUseCase
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the argument keeps all four lookups in the requesting scope's chain. A binding for
    // ResultListSearchBarConfig or FeatureResolver added in that scope therefore takes effect
    // here.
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
