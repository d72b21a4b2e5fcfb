/*
 * Produces the bottom-navigation activity's view model for Toothpick from six collaborators
 * resolved in the requesting scope. They are a saved-listings store, three use cases that check
 * for pending jobs, pending alerts and new discover recommendations, one that listens for login
 * events, and a feature resolver. Each is fetched once and passed by position to the constructor.
 * With the scope unchanged and every flag false, a new view model is made for each request and is
 * not bound to a scope.
 */
package com.stepstone.base.core.bottomnavigation.presentation.view.viewmodel;

import com.stepstone.base.domain.interactor.CheckIfUserHaveNewDiscoverRecommendationsUseCase;
import com.stepstone.base.domain.interactor.CheckIfUserHavePendingAlertsUseCase;
import com.stepstone.base.domain.interactor.SCCheckIfUserHavePendingJobsUseCase;
import com.stepstone.base.domain.interactor.SCListenForLoginEventUseCase;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.SavedListingsStore;

import app.contracts.FeatureResolver;

public final class BottomNavigationActivityViewModel__Factory implements Factory<BottomNavigationActivityViewModel> {
  @Override
  public BottomNavigationActivityViewModel createInstance(Scope scope) {
    // The target scope is computed once so that all six lookups share it, and because
    // getTargetScope returns its argument, these dependencies resolve from the scope that asked
    // for the view model, using whatever bindings are visible there.
    Scope targetScope = getTargetScope(scope) ;
    SavedListingsStore savedListingsStore = targetScope.getInstance(app.repository.SavedListingsStore.class) ;
    SCCheckIfUserHavePendingJobsUseCase sCCheckIfUserHavePendingJobsUseCase = targetScope.getInstance(com.stepstone.base.domain.interactor.SCCheckIfUserHavePendingJobsUseCase.class) ;
    CheckIfUserHavePendingAlertsUseCase checkIfUserHavePendingAlertsUseCase = targetScope.getInstance(com.stepstone.base.domain.interactor.CheckIfUserHavePendingAlertsUseCase.class) ;
    CheckIfUserHaveNewDiscoverRecommendationsUseCase checkIfUserHaveNewDiscoverRecommendationsUseCase = targetScope.getInstance(com.stepstone.base.domain.interactor.CheckIfUserHaveNewDiscoverRecommendationsUseCase.class) ;
    SCListenForLoginEventUseCase sCListenForLoginEventUseCase = targetScope.getInstance(com.stepstone.base.domain.interactor.SCListenForLoginEventUseCase.class) ;
    FeatureResolver featureResolver = targetScope.getInstance(app.contracts.FeatureResolver.class) ;
    return new BottomNavigationActivityViewModel(savedListingsStore, sCCheckIfUserHavePendingJobsUseCase, checkIfUserHavePendingAlertsUseCase, checkIfUserHaveNewDiscoverRecommendationsUseCase, sCListenForLoginEventUseCase, featureResolver) ;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
