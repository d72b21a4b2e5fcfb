/*
 * Assembles the auto-complete fragment's view model for Toothpick by pulling eleven collaborators
 * from the requesting scope and passing them to SCAutoCompleteFragmentViewModel in constructor
 * order. The collaborators include the suggestion sources: live auto-complete data, unique recent
 * searches, predefined suggestions, popular cities and the city from the last known location. They
 * also include a model mapper, two trackers, a factory of empty-result strategies, the app
 * configuration and a feature resolver. The scope is used unchanged and every flag is false, so
 * each call yields a new view model that is bound to no particular scope.
 */
package com.stepstone.base.core.autocomplete.presentation.viewmodel;

import com.stepstone.base.core.autocomplete.domain.interactor.GetPredefinedSuggestionsListUseCase;
import com.stepstone.base.core.autocomplete.domain.interactor.SCFetchPopularCitiesUseCase;
import com.stepstone.base.core.autocomplete.domain.interactor.SCGetCityNameFromLastKnownLocationUseCase;
import com.stepstone.base.core.autocomplete.domain.interactor.SCGetUniqueRecentSearchUseCase;
import com.stepstone.base.core.autocomplete.domain.interactor.SCListenForAutoCompleteDataUseCase;
import com.stepstone.base.core.autocomplete.presentation.mapper.SCAutoCompleteModelMapper;
import com.stepstone.base.core.autocomplete.presentation.viewmodel.factory.SCEmptySearchResultStrategyFactory;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.AppConfig;

import tracking.AutoCompleteTracker;
import tracking.AutoCompleteSearchTracker;

import app.contracts.FeatureResolver;

public final class SCAutoCompleteFragmentViewModel__Factory implements Factory<SCAutoCompleteFragmentViewModel> {
  @Override
  public SCAutoCompleteFragmentViewModel createInstance(Scope scope) {
    // The target scope is resolved once and reused for every lookup below, so all eleven
    // dependencies come from one scope, and since getTargetScope returns its argument this is
    // simply the caller's scope.
    Scope targetScope = getTargetScope(scope) ;
    // Each of the eleven types is distinct, so putting an argument in the wrong position fails to
    // compile rather than silently swapping values, but a new constructor parameter still needs a
    // matching lookup here.
    SCListenForAutoCompleteDataUseCase sCListenForAutoCompleteDataUseCase = targetScope.getInstance(com.stepstone.base.core.autocomplete.domain.interactor.SCListenForAutoCompleteDataUseCase.class) ;
    SCGetUniqueRecentSearchUseCase sCGetUniqueRecentSearchUseCase = targetScope.getInstance(com.stepstone.base.core.autocomplete.domain.interactor.SCGetUniqueRecentSearchUseCase.class) ;
    GetPredefinedSuggestionsListUseCase getPredefinedSuggestionsListUseCase = targetScope.getInstance(com.stepstone.base.core.autocomplete.domain.interactor.GetPredefinedSuggestionsListUseCase.class) ;
    SCFetchPopularCitiesUseCase sCFetchPopularCitiesUseCase = targetScope.getInstance(com.stepstone.base.core.autocomplete.domain.interactor.SCFetchPopularCitiesUseCase.class) ;
    SCGetCityNameFromLastKnownLocationUseCase sCGetCityNameFromLastKnownLocationUseCase = targetScope.getInstance(com.stepstone.base.core.autocomplete.domain.interactor.SCGetCityNameFromLastKnownLocationUseCase.class) ;
    SCAutoCompleteModelMapper sCAutoCompleteModelMapper = targetScope.getInstance(com.stepstone.base.core.autocomplete.presentation.mapper.SCAutoCompleteModelMapper.class) ;
    // Two separate trackers are requested, AutoCompleteSearchTracker and AutoCompleteTracker, and
    // the second is the same type that MapWithRadiusViewModel also receives.
    AutoCompleteSearchTracker autoCompleteSearchTracker = targetScope.getInstance(tracking.AutoCompleteSearchTracker.class) ;
    AutoCompleteTracker autoCompleteTracker = targetScope.getInstance(tracking.AutoCompleteTracker.class) ;
    SCEmptySearchResultStrategyFactory sCEmptySearchResultStrategyFactory = targetScope.getInstance(com.stepstone.base.core.autocomplete.presentation.viewmodel.factory.SCEmptySearchResultStrategyFactory.class) ;
    AppConfig appConfig = targetScope.getInstance(app.repository.AppConfig.class) ;
    FeatureResolver featureResolver = targetScope.getInstance(app.contracts.FeatureResolver.class) ;
    return new SCAutoCompleteFragmentViewModel(sCListenForAutoCompleteDataUseCase, sCGetUniqueRecentSearchUseCase, getPredefinedSuggestionsListUseCase, sCFetchPopularCitiesUseCase, sCGetCityNameFromLastKnownLocationUseCase, sCAutoCompleteModelMapper, autoCompleteSearchTracker, autoCompleteTracker, sCEmptySearchResultStrategyFactory, appConfig, featureResolver) ;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // There is no parent-scope lookup here, unlike the navigator's factory, so the view model is
    // created in whatever scope requests it.
    return scope ;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
