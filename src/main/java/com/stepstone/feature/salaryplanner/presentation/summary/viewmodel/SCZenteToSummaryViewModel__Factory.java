/*
 * Supplies SCZenteToSummaryViewModel objects to the Toothpick injector. createInstance resolves
 * its collaborators from the scope one at a time, then passes them by position to the constructor.
 * All five boolean hooks return false and getTargetScope returns its argument. As a result, the
 * injector gets no instruction to cache, release or relocate the object, and each request reaches
 * createInstance again.
 */
package com.stepstone.feature.salaryplanner.presentation.summary.viewmodel;

import apply.ApplyBottomSheetViewAnimator;

import com.stepstone.base.domain.interactor.SCCreateOrUpdateRecentSearchInDatabaseUseCase;
import com.stepstone.base.util.SCUserProvider;
import com.stepstone.feature.salaryplanner.domain.answers.interactor.SCGetAllAnswers;
import com.stepstone.feature.salaryplanner.domain.answers.interactor.SCGetJobTitleAnswersUseCase;
import com.stepstone.feature.salaryplanner.domain.places.interactor.SCGetGooglePlacesUseCase;
import com.stepstone.feature.salaryplanner.domain.prediction.interactor.SCGetPredictionUseCase;
import com.stepstone.feature.salaryplanner.domain.prediction.interactor.SCUpdatePredictionUseCase;
import com.stepstone.feature.salaryplanner.domain.survey.interactor.SCGetSurveyUseCase;

import app.repository.PreferencesStore;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a fresh SCZenteToSummaryViewModel on every call from ten dependencies pulled out of
 * the given scope. No instance is kept here.
 */
public final class SCZenteToSummaryViewModel__Factory implements Factory<SCZenteToSummaryViewModel> {
  @Override
  public SCZenteToSummaryViewModel createInstance(Scope scope) {
    // Every lookup below goes through the scope returned here, so changing getTargetScope changes
    // where all ten dependencies come from.
    scope = getTargetScope(scope);
    // Lookups run in constructor order before anything is built; if one throws because a type
    // cannot be provided, no view model is created.
    SCGetSurveyUseCase sCGetSurveyUseCase = scope.getInstance(SCGetSurveyUseCase.class);
    SCGetAllAnswers sCGetAllAnswers = scope.getInstance(SCGetAllAnswers.class);
    SCGetGooglePlacesUseCase sCGetGooglePlacesUseCase = scope.getInstance(SCGetGooglePlacesUseCase.class);
    SCGetJobTitleAnswersUseCase sCGetJobTitleAnswersUseCase = scope.getInstance(SCGetJobTitleAnswersUseCase.class);
    SCGetPredictionUseCase sCGetPredictionUseCase = scope.getInstance(SCGetPredictionUseCase.class);
    SCUpdatePredictionUseCase sCUpdatePredictionUseCase = scope.getInstance(SCUpdatePredictionUseCase.class);
    SCCreateOrUpdateRecentSearchInDatabaseUseCase sCCreateOrUpdateRecentSearchInDatabaseUseCase = scope.getInstance(SCCreateOrUpdateRecentSearchInDatabaseUseCase.class);
    SCUserProvider sCUserProvider = scope.getInstance(SCUserProvider.class);
    ApplyBottomSheetViewAnimator bottomSheetViewAnimator = scope.getInstance(ApplyBottomSheetViewAnimator.class);
    PreferencesStore preferencesStore = scope.getInstance(PreferencesStore.class);
    // Arguments are matched by position against the constructor's parameters, so this order must
    // follow that signature whenever either one changes.
    return new SCZenteToSummaryViewModel(sCGetSurveyUseCase, sCGetAllAnswers, sCGetGooglePlacesUseCase, sCGetJobTitleAnswersUseCase, sCGetPredictionUseCase, sCUpdatePredictionUseCase, sCCreateOrUpdateRecentSearchInDatabaseUseCase, sCUserProvider, bottomSheetViewAnimator, preferencesStore );
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * False here and in hasProvidesSingletonAnnotation means the injector keeps no shared instance,
   * which matches createInstance building a new object each time.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * Identity mapping: the object is built in whichever scope requested it, not in a fixed named
   * one.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
