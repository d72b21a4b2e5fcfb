/*
 * Creates a MapWithRadiusViewModel through Toothpick by pulling four collaborators from the
 * requesting scope: a tracker, a use case that looks up coordinates for a location name, a
 * resources repository and the radius slider helper. It uses the scope as given and sets every
 * flag to false, so each request builds a new view model with no scope binding.
 */
package com.stepstone.base.core.autocomplete.presentation.viewmodel;

import com.stepstone.base.core.autocomplete.domain.interactor.GetCoordinatesFormLocationNameUseCase;
import com.stepstone.base.core.common.data.SCResourcesRepository;

import toothpick.Factory;
import toothpick.Scope;

import tracking.AutoCompleteTracker;

public final class MapWithRadiusViewModel__Factory implements Factory<MapWithRadiusViewModel> {
  @Override
  public MapWithRadiusViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope) ;
    // The lookups follow the order of the constructor's parameters, so adding or reordering a
    // constructor parameter means changing both these lookups and the call below.
    AutoCompleteTracker autoCompleteTracker = targetScope.getInstance(tracking.AutoCompleteTracker.class) ;
    GetCoordinatesFormLocationNameUseCase getCoordinatesFormLocationNameUseCase = targetScope.getInstance(com.stepstone.base.core.autocomplete.domain.interactor.GetCoordinatesFormLocationNameUseCase.class) ;
    SCResourcesRepository sCResourcesRepository = targetScope.getInstance(com.stepstone.base.core.common.data.SCResourcesRepository.class) ;
    RadiusSliderValuesHelper radiusSliderValuesHelper = targetScope.getInstance(com.stepstone.base.core.autocomplete.presentation.viewmodel.RadiusSliderValuesHelper.class) ;
    return new MapWithRadiusViewModel(autoCompleteTracker, getCoordinatesFormLocationNameUseCase, sCResourcesRepository, radiusSliderValuesHelper) ;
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
